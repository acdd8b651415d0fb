/*
 * A list row that inflates a layout with a left icon, a main title, a subtitle and a right icon
 * into itself, and sends clicks on any of those four children through one handler. Every
 * constructor calls initViews, so the child references exist before any setter runs. onClick turns
 * the clicked child into a location code and passes it, with the view ID, to the registered
 * ItemViewClickListener. The content setters fill a child and also make it visible.
 */
package com.valvavia.coffenet.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;

/**
 * 简单列表项
 *
 */
public class ItemViewWithArrow extends RelativeLayout implements View.OnClickListener{

    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView mainTitle;
    private TextView subTitle;
    private ItemViewClickListener itemClickListener;

    public ItemViewWithArrow(Context context) {
        super(context);
        initViews();
    }

    public ItemViewWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ItemViewWithArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly to this
     * RelativeLayout, so findViewById on it finds them.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_item_with_arrow, this);
        leftIcon = (ImageView) findViewById(R.id.left_icon);
        rightIcon = (ImageView) findViewById(R.id.right_icon);
        mainTitle = (TextView) findViewById(R.id.main_title);
        subTitle = (TextView) findViewById(R.id.sub_title);
        leftIcon.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
        mainTitle.setOnClickListener(this);
        subTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, clicks are dropped. Location stays 0 for any view other
        // than the four children, for example another view that is given this object as its
        // listener.
        if (itemClickListener != null) {
            int location = 0;
            if (view.getId() == R.id.left_icon) {
                location = 1;
            } else if (view.getId() == R.id.main_title) {
                location = 2;
            } else if (view.getId() == R.id.sub_title) {
                location = 3;
            } else if (view.getId() == R.id.right_icon) {
                location = 4;
            }
            itemClickListener.onItemClick(view.getId(), location);
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and passing null turns
     * off click forwarding.
     */
    public void setItemViewOnClickListener(ItemViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Giving a child an icon or text forces it to VISIBLE, so a child that starts hidden in the
     * layout appears once filled. The *Visible setters take View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftIcon(int id) {
        leftIcon.setImageResource(id);
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void setLeftIconVisible(int visibility) {
        leftIcon.setVisibility(visibility);
    }

    /**
     * The hint shows only while the main title has no text, for example until setMainLable is
     * called.
     */
    public void setMainHint(String hint) {
        mainTitle.setHint(hint);
        mainTitle.setVisibility(View.VISIBLE);
    }

    public void setMainLable(String label) {
        mainTitle.setText(label);
        mainTitle.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int id) {
        rightIcon.setImageResource(id);
        rightIcon.setVisibility(View.VISIBLE);
    }

    public void setRightIconVisible(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    public void setSubLable(String label) {
        subTitle.setText(label);
        subTitle.setVisibility(View.VISIBLE);
    }
}
