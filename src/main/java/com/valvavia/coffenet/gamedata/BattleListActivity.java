/*
 * List screen of recent matches. initViews binds the title, the back button and an XListView
 * backed by a BattleRecordAdapter over an initially empty list, with pull-to-refresh on and
 * load-more off. Tapping a row sends its BattleBean to BattleDetailActivity. A refresh only stops
 * the refresh indicator and sets the refresh text; no code here adds items to the list.
 */
package com.valvavia.coffenet.gamedata;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.xlistview.XListView;
import com.valvavia.coffenet.base.view.xlistview.XListViewListener;

import java.util.ArrayList;

public class BattleListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, XListViewListener {

    private XListView listView;

    private BattleRecordAdapter adapter;
    @SuppressLint("WrongViewCast")
    private void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.my_fight));
        findViewById(R.id.btn_back).setOnClickListener(this);

        ArrayList<BattleBean> datas = new ArrayList<>();
        adapter = new BattleRecordAdapter(BattleListActivity.this, datas);
        listView = (XListView) findViewById(R.id.lv_recent_battle);
        // A TextView 5dp high is added as a header for top spacing. Because it is a header, the
        // positions passed to onItemClick count it.
        TextView foot = new TextView(this);
        foot.setHeight(CommonUtils.dpToPx(this, 5.0F));
        listView.addHeaderView(foot);
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);

        // Load-more is off and the footer is hidden, so onLoadMore is never expected to do work.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setFootVisible(View.GONE);
        listView.setOnItemClickListener(this);

    }

    private void finishRefresh() {
        listView.stopRefresh();
        listView.setRefreshTime("刷新成功");
    }

    @Override
    public void onRefresh() {
        // Finishes at once without reloading, so the list keeps what the adapter already holds.
        finishRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_role_detail);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item is read through parent.getAdapter(), the adapter the list actually uses, so the
        // position is resolved with the header included. A null item is skipped.
        BattleBean bean = (BattleBean) parent.getAdapter().getItem(position);
        if (bean != null) {
            Intent it = new Intent(this, BattleDetailActivity.class);
            // The key must match the "BattleBean" extra that BattleDetailActivity reads in
            // onCreate.
            it.putExtra("BattleBean", bean);
            startActivity(it);
        }
    }


}
