/*
 * List adapter that shows BizBean area names as choose_item text rows and highlights each row
 * whose name matches the selected area. Each row carries its position as a tag and shares one
 * AreaItemClickListener, which reads the tag, calls selectItem to highlight and redraw, then calls
 * the OnAreaItemSelectListener. setSelectedIndexSilently records a selection without a redraw, for
 * use before the adapter is attached to a list.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.dictionary.bean.BizBean;

import java.util.List;

public class AreaAdapter extends ArrayAdapter<BizBean> {

    private Context context;
    private List<BizBean> items;
    private float textSize;
    private View.OnClickListener itemClickListener;
    /**
     * Package-visible so AreaItemClickListener can call it after a tap.
     */
    OnAreaItemSelectListener callback;
    private int layoutMode;
    private BizBean selectedArea;

    /**
     * -1 means no row has been selected yet.
     */
    int selectedIndex = -1;

    public AreaAdapter(Context context, List<BizBean> items,
                       int layoutMode, int layoutMode2) {
        super(context, R.string.no_data, items);
        this.context = context;
        this.items = items;
        this.layoutMode = layoutMode2;
        initClickListener();
    }

    private void initClickListener() {
        itemClickListener = new AreaItemClickListener(this);
    }


    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void selectItem(int position) {
        // A position at or past the list size leaves the selection unchanged and skips the redraw.
        if (items != null && position < items.size()) {
            selectedIndex = position;
            selectedArea = items.get(position);
            notifyDataSetChanged();
        }
    }

    public void setOnItemSelectListener(OnAreaItemSelectListener listener) {
        this.callback = listener;
    }

    /**
     * Stores the index even when out of range, but then keeps the previous selectedArea; no
     * notifyDataSetChanged is sent.
     */
    public void setSelectedIndexSilently(int position) {
        selectedIndex = position;
        if (items != null && position < items.size()) {
            selectedArea = items.get(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = (TextView) inflater.inflate(R.layout.choose_item, parent, false);

        } else {
            view = (TextView) convertView;
        }
        // AreaItemClickListener reads this tag back to learn which position was tapped; it is
        // reset on each bind because rows are recycled.
        view.setTag(position);


        // An empty placeholder bean stands in when the position is past the list.
        BizBean area = new BizBean();
        if ((items != null) && (position < items.size())) {
            area = items.get(position);
        }


        view.setText(area.getAreaName());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);

        // Matching is by name, so every row that shares the selected name is highlighted.
        if ((selectedArea != null) && selectedArea.getAreaName().equals(area.getAreaName())) {
            view.setBackgroundResource(R.color.choose_eara_item_press_color);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        // Padding is in pixels and is set again on each bind, since a recycled row may come back
        // with another row's settings.
        view.setPadding(20, 0, 0, 0);

        view.setOnClickListener(itemClickListener);
        return view;
    }
}
