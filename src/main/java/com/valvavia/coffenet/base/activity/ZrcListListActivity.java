/*
 * Base for pull-to-refresh lists built on ZrcListView. onCreate inflates a layout holding the
 * list, and initView then adds a header and a footer, starts a refresh and a load-more right away,
 * and registers TopRefreshListener and BottomRefreshListener. Subclasses implement loadData and
 * read page, which resetPage sets to 1 and nextPage advances.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.zrcListview.widget.ZrcFooterView;
import com.valvavia.coffenet.base.view.zrcListview.widget.ZrcHeaderView;
import com.valvavia.coffenet.base.view.zrcListview.widget.ZrcListView;

public abstract class ZrcListListActivity extends BaseActivity {
    /**
     * One-based: resetPage sets it to 1, and nextPage turns 1 into 2 before loading.
     */
    protected int page = 1;
    protected ZrcListView listView;

    private void initView(){
        listView = (ZrcListView) this.findViewById(R.id.list);

        // header
        ZrcHeaderView headerView = new ZrcHeaderView(this);
        headerView.setTextColor(getResources().getColor(R.color.text_color)); // 设置刷新文字颜色
        headerView.setIndicatorColor(getResources().getColor(R.color.text_color));
        listView.setHeadable(headerView);

        // footer
        ZrcFooterView footerView = new ZrcFooterView(this);
        // The footer indicator uses a fixed ARGB literal rather than a color resource like the
        // header's.
        footerView.setIndicatorColor(0xFF33BBEE);
        listView.setFootable(footerView);

        // 列表顶部View项item进入动画:从上到下
        listView.setItemAnimForTopIn(R.anim.zrclist_topitem_in);
        // 列表底部View项item进入动画:从下到上
        listView.setItemAnimForBottomIn(R.anim.zrclist_bottomitem_in);

        listView.startRefresh();
        listView.startLoadMore();
        listView.setOnRefreshStartListener(new TopRefreshListener(this));

        listView.setOnLoadMoreStartListener(new BottomRefreshListener(this));

    }
    protected void resetPage(){
        page = 1;
        loadData();
    };

    protected void nextPage(){
        page++;
        loadData();
    };

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrc_list);
        initView();
    }
}
