/*
 * Generic row holder that inflates a layout once, stores itself as the root view's tag, and caches
 * child views by id in a sparse array. get creates a holder when no convertView is given and
 * otherwise reads the holder back from the tag, so any convertView passed in must come from this
 * class.
 */
package com.valvavia.coffenet.user.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表Item通用视图持有者
 *
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    private View root;

    private ViewHolder(final Context ctx, final ViewGroup parent, final int layoutId, final int position) {
        this.root = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        root.setTag(this);
    }

    public static ViewHolder get(Context ctx, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null)
            return new ViewHolder(ctx, parent, layoutId, position);

        return (ViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return root;
    }

    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }

        // The cast is unchecked, so a wrong target type fails with a ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
