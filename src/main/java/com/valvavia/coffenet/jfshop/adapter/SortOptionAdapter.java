/*
 * Shows a fixed list of sort-option strings, one per row of the popup sort layout. The list is set
 * only by the constructor and has no setter. getView reuses a recycled row through the
 * SortOptionHolder in its tag and sets its label to the string at that position.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;

import java.util.List;

/**
 * @ClassName SortOptionAdapter
 * @Description 排序options适配器
 */
public class SortOptionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; changes to the caller's list appear only after the list view next asks
     * for rows.
     */
    private List<String> options;

    public SortOptionAdapter(Context context,List<String> options){
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {

        return options == null ? null : options.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String opt = options.get(position);
        SortOptionHolder holder = null;
        // The label view is looked up only when a row is first inflated.
        if (convertView == null) {

            holder = new SortOptionHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_pop_order_sort, null);

            holder.labelText = (TextView) convertView.findViewById(R.id.tv_sort_text);

            convertView.setTag(holder);
        } else {
            holder = (SortOptionHolder) convertView.getTag();
        }

        holder.labelText.setText(opt);

        return convertView;
    }
}
