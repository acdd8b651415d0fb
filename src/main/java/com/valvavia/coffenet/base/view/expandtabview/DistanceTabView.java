/*
 * Single-list option picker over four fixed labels paired by index with the value codes "1" to
 * "4". initView inflates the layout and builds an OptionAdapter over the labels. It attaches a
 * DistanceItemClickListener, which on a tap updates showText and reports the value and label to
 * the DistanceSelectListener.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valvavia.coffenet.R;

public class DistanceTabView extends RelativeLayout implements ExpandTabContent {
    /**
     * Parallel arrays: labels[i] goes with values[i], so both must keep the same length and order.
     */
    final String[] labels = {"智能排序", "好评优先", "离我最近", "消费最低"};
    final String[] values = {"1", "2", "3", "4"};
    private OptionAdapter adapter;
    private ListView listView;
    private Context context;
    private String selectedValue;
    String showText = "智能筛选";
    DistanceSelectListener selectListener;

    public DistanceTabView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_distance, this, true);

        this.listView = ((ListView) findViewById(R.id.listView));
        setupAdapter();
        adapter.setOnItemSelectListener(new DistanceItemClickListener(this));
    }

    private void setupAdapter() {
        this.adapter = new OptionAdapter(this.context, this.labels, R.drawable.choose_item_right, R.drawable.choose_eara_item_selector);
        this.adapter.setTextSize(14.0F);
        // When a value is preselected, finds its index, marks that row without a redraw and shows
        // its label; with no match, nothing is marked and showText keeps its default.
        if (this.selectedValue != null) {
            for (int i = 0; i < this.values.length; i++) {
                if (this.values[i].equals(this.selectedValue)) {
                    this.adapter.setSelectedIndexSilently(i);
                    this.showText = this.labels[i];
                    break;
                }
            }
        }
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    public String getShowText() {
        return this.showText;
    }

    public void setOnSelectListener(DistanceSelectListener listener) {
        this.selectListener = listener;
    }
}
