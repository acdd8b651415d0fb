/*
 * Lists the matches the logged-in user follows, five per page, in a ListView inside a
 * SwipyRefreshLayout, with an error view as its empty view. loadMatches sends matchFollows with
 * the current pageIndex and pageSize and hands the response to an AttentionMatchCallback built
 * with this fragment. showMatches passes the adapter both the page index and the rows.
 * refreshMatches resets to page 0, loadNextPage moves one page on, and pull gestures reach either
 * path after a 500 ms delay through AttentionMatchRefreshRunnable. A receiver for
 * "action_refresh_match" is registered in initViews and unregistered in onDestroy.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.adapter.MatchListAdapter2;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注---赛事
 */

public class MyAttentionMatchFragment extends Fragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, ErrorViewListener, OnRefreshListener {

    private ListView listView;
    MatchListAdapter2 adapter;
    private SwipyRefreshLayout refreshLayout;
    ErrorViewV2 errorView;
    /**
     * The handler is bound to the looper of the thread that constructs the fragment, and the
     * delayed refresh runs on that thread.
     */
    private Handler handler = new Handler();
    private AttentionMatchReceiver refreshReceiver;

    /**
     * pageIndex is zero-based, so 0 requests the first five matches and 2 requests the third group
     * of five.
     */
    int pageIndex = 0, pageSize = 5;
    void showMatches(List<MatchBean> data) {
        // The adapter receives pageIndex, so that value must still match the page whose results
        // are arriving.
        adapter.updateMatches(pageIndex, data);
    }

    private void initViews() {
        listView = (ListView) getView().findViewById(R.id.lv_match_list);
        adapter = new MatchListAdapter2(getActivity(), new ArrayList<MatchBean>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        // The error view appears whenever the adapter is empty, and it also triggers onReload
        // through its reload listener.
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);
        refreshReceiver = new AttentionMatchReceiver(this);
        getActivity().registerReceiver(
                refreshReceiver, new IntentFilter("action_refresh_match")
        );
    }

    private void loadMatches() {
        UserBean user = MApplication.getInstance().getUser(getContext());
        // A logged-out user gets no request and no loading indicator, which leaves the list empty.
        if (user != null) {
            errorView.showLoadingIfHidden(refreshLayout);
            ApiRequests.matchFollows(user.getUser().getUid(),
                    user.getToken().getAccess_token(), pageIndex, pageSize)
                    .execute(new AttentionMatchCallback(this));
        }
    }

    /**
     * Stops both the pull-to-refresh spinner and any dialog shown through CommonUtils.
     */
    final void stopRefresh() {
        refreshLayout.setRefreshing(false);
        CommonUtils.dismissDialog();
    }

    public void refreshMatches() {
        pageIndex = 0;
        loadMatches();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The load is deferred by 500 ms, and the runnable receives the pull direction along with
        // this fragment.
        handler.postDelayed(new AttentionMatchRefreshRunnable(this, direction), 500L);
    }

    public void loadNextPage() {
        // The page is advanced before the request; AttentionMatchCallback rolls it back on failure.
        pageIndex++;
        loadMatches();
    }

    @Override
    public void onReload() {
        // The error status is cleared before page 0 is requested again.
        errorView.clearStatus();
        refreshMatches();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CommonUtils.initStatusBar(getContext());
        initViews();
        // The first load uses the initial pageIndex of 0 without going through refreshMatches.
        loadMatches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception is swallowed, including the one from a null activity or from a
            // receiver that was never registered.
            getActivity().unregisterReceiver(refreshReceiver);
        } catch (Exception e) {
            // Empty Catch On BroadcastReceiver
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading the item through parent.getAdapter() keeps the position in the same numbering
        // the ListView reports, headers included.
        MatchBean bean = (MatchBean) parent.getAdapter().getItem(position);
        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                .putExtra("MatchBean", bean));
    }

}
