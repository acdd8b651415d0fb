/*
 * Renders each item of the generic list as a SearchRecordItemView, reusing a recycled view when
 * one is given. Items are cast to String on every bind, so the list must hold strings whatever T
 * is declared as.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.base.adapter.GenericListAdapter;
import com.valvavia.coffenet.coffenet.item.SearchRecordItemView;

public class StringListAdapter<T> extends GenericListAdapter<T> {

    public StringListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = new SearchRecordItemView(context);
        } else {
            view = convertView;
        }
        String str = (String) this.getItem(position);
        ((SearchRecordItemView) view).setData(str);
        return view;
    }
}
