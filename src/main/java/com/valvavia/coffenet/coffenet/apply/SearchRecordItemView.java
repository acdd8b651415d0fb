/*
 * Shows one saved search term as a list row.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class SearchRecordItemView extends RelativeLayout {


    public SearchRecordItemView(Context context) {
        super(context);
        initViews();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_coffenet_search_record_item, this);
        nameView = (TextView) findViewById(R.id.name);
    }

    /**
     * A null or empty name leaves the previous text in place. data still stores the new value.
     */
    private void updateName(String name) {
        if (!TextUtils.isEmpty(name)) {
            nameView.setText(data);
        }
    }

    private TextView nameView;
    private String data;

    public void setData(String str) {
        data = str;
        updateName(data);
    }

}
