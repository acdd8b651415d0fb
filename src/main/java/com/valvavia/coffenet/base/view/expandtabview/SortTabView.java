/*
 * Sort-order tab content: inflates the shared list layout, shows labels through an OptionAdapter
 * and hands item selection to a SortItemClickListener. The index of the picked label selects the
 * matching entry of values.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valvavia.coffenet.R;

/**
 * Single list of sort orders, built like DistanceTabView. A tap marks the row, stores the value in
 * selectedValue and reports label then value through SortSelectListener.
 */
public class SortTabView extends RelativeLayout implements ExpandTabContent {
    /**
     * labels and values pair by index, e.g. "离我最近" with "2". Keep both arrays in the same order.
     */
    final String[] labels = {"默认排序", "离我最近", "好评优先", "消费最低"};
    final String[] values = {"1", "2", "3", "4"};
    private OptionAdapter adapter;
    private ListView listView;
    /**
     * Package-private, so same-package code such as the item listener can reach it and
     * selectListener; null until something sets it.
     */
    String selectedValue;
    SortSelectListener selectListener;

    public SortTabView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_distance, this, true);

        this.listView = ((ListView) findViewById(R.id.listView));
        // Only labels reach the adapter, so values are looked up by position elsewhere.
        this.adapter = new OptionAdapter(context, this.labels, R.drawable.choose_item_right, R.drawable.choose_eara_item_selector);
        this.adapter.setTextSize(14.0F);
        this.listView.setAdapter(this.adapter);
        // The listener receives this view, so it can reach labels, values and the stored
        // selection.
        adapter.setOnItemSelectListener(new SortItemClickListener(this));
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    public void setOnSelectListener(SortSelectListener listener) {
        this.selectListener = listener;
    }
}
