/*
 * List adapter that draws each item as a ManitoItemView and reuses a recycled view when the list
 * supplies one.
 */
package com.valvavia.coffenet.manito.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.base.adapter.GenericListAdapter;
import com.valvavia.coffenet.manito.modle.Manito;
import com.valvavia.coffenet.manito.view.ManitoItemView;

public class ManitoListAdapter<T> extends GenericListAdapter<T> {



    public ManitoListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is cast to ManitoItemView because this adapter only creates that type,
        // and each item must be a Manito for the cast below to hold.
        if (view == null){
            view = new ManitoItemView(context);
        }
        ((ManitoItemView)view).setData((Manito) getItem(position));
        return view;
    }

}
