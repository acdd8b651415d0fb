/*
 * Base list adapter that owns its own ArrayList, created empty in the constructor. addItems
 * appends a non-null list and refreshes, replaceItems clears the list before appending, and item
 * ids equal their positions. getView returns null here, so GalleryImageAdapter and
 * GridImageAdapter override it to build the views.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class GenericListAdapter<T> extends BaseAdapter {
    protected Context  context;
    private   List<T> items;

    public GenericListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<T>();
    }

    public void addItems(List<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(List<T> newItems) {
        items.clear();
        // With a null newItems the list is left empty and only the refresh below runs. With a
        // non-null list, addItems refreshes as well, so notifyDataSetChanged runs twice.
        addItems(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
