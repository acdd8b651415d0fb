/*
 * A row showing one search record name. setData stores the name and writes it to the text view
 * inflated by initViews, which the constructor runs first so the view exists.
 */
package com.valvavia.coffenet.coffenet.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class SearchRecordItemView extends RelativeLayout {

    private TextView nameView;

    private String name;

    public SearchRecordItemView(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_coffenet_search_record_item, this);
        nameView = (TextView) findViewById(R.id.name);
    }

    /**
     * A null or empty name leaves the text view as it was, so a row set again with an empty name
     * keeps its previous text.
     */
    private void refreshName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(this.name);
        }
    }

    public void setData(String name) {
        this.name = name;
        refreshName(this.name);
    }

}
