/*
 * ZrcListView.setOnItemClickListener wraps this in an AdapterView listener and passes the
 * ZrcListView itself as the parent.
 */
package com.valvavia.coffenet.base.view.zrcListview.widget;

import android.view.View;

/**
 * Row click of a ZrcListView; position and id are those of AdapterView.OnItemClickListener.
 */
public interface ZrcItemClickListener {
    void onItemClick(ZrcListView parent, View view, int position, long id);
}
