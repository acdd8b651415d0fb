/*
 * Shows each item as an image filling a Gallery cell. A new MImageView with FIT_XY scaling and
 * MATCH_PARENT Gallery layout params is built only when no view is recycled. Each call then sets
 * that view's image URL from the item at the position.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valvavia.coffenet.base.widget.MImageView;

public class GalleryImageAdapter<T> extends GenericListAdapter<T> {
    public GalleryImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (convertView == null) {
            view = new MImageView(context);
            ((MImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            Gallery.LayoutParams lp = new Gallery.LayoutParams(
                    Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT);
            ((MImageView) view).setLayoutParams(lp);
        }

        ((MImageView) view).setImageUrl((String) getItem(position));

        return view;
    }
}
