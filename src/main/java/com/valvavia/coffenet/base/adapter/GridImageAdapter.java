/*
 * Shows each item as a small square image in a grid. An MImageView with FIT_XY scaling is built
 * only when no view is recycled. Each call sets the view's image URL from the item, which must be
 * a String at runtime.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.MImageView;

public class GridImageAdapter<T> extends GenericListAdapter<T> {

    public GridImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = new MImageView(context);
            ((MImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT);
            // Assigning height and width after construction replaces the MATCH_PARENT values
            // passed to the constructor. Every cell is therefore 30 by 30 dp, converted to pixels
            // by CommonUtils.dpToPx.
            lp.height = CommonUtils.dpToPx(context, 30);
            lp.width = CommonUtils.dpToPx(context, 30);
            ((MImageView) view).setLayoutParams(lp);
        }

        ((MImageView) view).setImageUrl((String) getItem(position));

        return view;
    }
}
