/*
 * Shows a paged list of prize rankings in a ListView with swipe refresh, loading each page from
 * ApiRequests.eventPrizeTop. The ranking type, extra text and barGid are read from the intent on
 * every load and sent with the page index and size. RankingsCallback receives the reply and hands
 * it back through setRankings and stopRefreshing. A swipe posts BarRankingsRefreshTask one second
 * later with the swipe direction, and resetAndLoad and loadNextPage set the page before loading.
 * The error view doubles as the list's empty view and reloads through onReload; tapping a row
 * opens that player's role detail.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;
import com.valvavia.coffenet.coffenet.adapter.RankingsAdapter;
import com.valvavia.coffenet.coffenet.bean.RankingsBean;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.ArrayList;
import java.util.List;

public class BarRankingsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ReloadListener, SwipyRefreshListener {
    private ListView rankingsListView;
    private SwipyRefreshLayout refreshLayout;
    RankingsAdapter rankingsAdapter;
    ErrorViewV2 errorView;
    /**
     * Zero-based page number, moved by resetAndLoad and loadNextPage before each load.
     */
    int pageIndex = 0;
    private int pageSize = 10;
    private Handler handler = new Handler();

    private int rankingType;
    private String rankingExtra;
    private String barGid;

    @Override
    public void onReload() {
        errorView.showLoading();
        loadRankings();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        handler.postDelayed(new BarRankingsRefreshTask(this, direction), 1000);
    }

    final void setRankings(List<RankingsBean> rankingsBeans, int pageIndex) {
        // The adapter receives the page index along with that page's items.
        rankingsAdapter.updateItems(rankingsBeans, pageIndex);
    }

    private void initViews() {
        initBackButton();
        setTitleText("获奖榜单");
        rankingsListView = (ListView) findViewById(R.id.lv_rankings_list);
        rankingsAdapter = new RankingsAdapter(this, new ArrayList<RankingsBean>());
        rankingsListView.setAdapter(rankingsAdapter);
        rankingsListView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        errorView = (ErrorViewV2) findViewById(R.id.error_view);
        errorView.setReloadListener(this);
        // While the adapter is empty, the error view takes the list's place, and that is where the
        // loading and reload states appear.
        rankingsListView.setEmptyView(errorView);
    }

    private void loadRankings() {
        rankingType = getIntent().getIntExtra(getDataKey(), -1);
        rankingExtra = getIntent().getStringExtra(getTitleKey());
        barGid = getIntent().getStringExtra("barGid");
        // A missing type extra defaults to -1 and ends the load before any request or loading
        // state.
        if (rankingType == -1)
            return;
        errorView.showLoadingIfHidden(refreshLayout);
        ApiRequests.eventPrizeTop(rankingType, rankingExtra, barGid, pageIndex, pageSize).execute(new RankingsCallback(this));
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public void resetAndLoad() {
        pageIndex = 0;
        loadRankings();
    }

    public void loadNextPage() {
        // The index is advanced before the request, so page 0 followed by loadNextPage requests
        // page 1 with pageSize 10.
        pageIndex++;
        loadRankings();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_rankings);
        initViews();
        loadRankings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // Only the name and server name of the tapped ranking carry over to the role detail
        // screen, under the key "GameRoleBean".
        RankingsBean rankingsBean = (RankingsBean) adapter.getItem(position);
        GameRoleBean gameRoleBean = new GameRoleBean();
        gameRoleBean.setName(rankingsBean.getName());
        gameRoleBean.setSvrName(rankingsBean.getSvrName());
        Intent intent = new Intent(this, GameRoleDetailActivity.class).putExtra("GameRoleBean", gameRoleBean);
        startActivity(intent);
    }
}
