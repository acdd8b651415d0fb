/*
 * Lists events near the application's last location, with paging and pull refresh. refresh and
 * loadNextPage set page and call loadEvents, which reads the location, sends the request and hands
 * the reply to EventListCallback; that callback calls showEvents, which records the loaded page. A
 * receiver registered in initViews reloads the list while it is empty, and onDestroy unregisters
 * it. initViews must run before loadEvents, because the error and refresh views are used there.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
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

import com.baidu.location.BDLocation;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.activity.EventDetailActivity;
import com.valvavia.coffenet.base.adapter.EventListAdapter;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.EventListBean;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.xlistview.XListView;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门活动: events near the last located position, page 2 of the match home page. Nothing is
 * requested until a location is known; the "action_refresh_event" broadcast sent on each new fix
 * loads the list while it is still empty.
 */
public class EventListFragment extends Fragment implements AdapterView.OnItemClickListener, ErrorViewListener,
        OnRefreshListener {

    private ListView listView;
    EventListAdapter adapter;
    private SwipyRefreshLayout refreshLayout;
    ErrorViewV2 errorView;
    /**
     * Page the next request asks for, starting at 0.
     */
    private int page = 0;
    /**
     * Last page a reply was shown for; -1 before any, so a first loadNextPage asks for page 0.
     */
    private int loadedPage = -1;
    private int pageSize = 10;
    private Handler handler = new Handler();
    private BroadcastReceiver locationReceiver;

    /**
     * page is read when the reply arrives: page 0 replaces the rows, later pages append.
     */
    void showEvents(List<EventListBean> events) {
        adapter.appendEvents(page, events);
        // Set only when a reply is shown, so a failed page is asked for again: with loadedPage 2,
        // a failed page 3 leaves it at 2 and the next loadNextPage requests page 3 again.
        loadedPage = page;
    }

    private void initViews() {
        listView = (ListView) getView().findViewById(R.id.lv_match_list);
        adapter = new EventListAdapter(getActivity(), new ArrayList<EventListBean>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        // This page pulls through the shared layout's swipe layout, not the XListView itself.
        ((XListView) listView).setPullRefreshEnable(false);
        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);
        // Only an empty list reloads, so a new location fix never discards rows already shown or
        // jumps back to page 0.
        locationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (adapter.getCount() == 0) {
                    refresh();
                }
            }
        };
        getActivity().registerReceiver(locationReceiver, new IntentFilter("action_refresh_event"));
    }

    private void loadEvents() {
        BDLocation location = MApplication.getInstance().getLocation();
        // With no location no request is sent; the spinner stops and state 1 shows until the
        // location broadcast triggers refresh.
        if (location == null) {
            stopRefreshing();
            errorView.showErrorState(1);
            return;
        }
        errorView.showLoadingIfHidden(refreshLayout);
        // The coordinates are sent as the decimal text made by concatenating each double with an
        // empty string.
        ApiRequests.eventLbsList(page, pageSize, location.getLatitude() + "", location.getLongitude() + "")
                .execute(new EventListCallback(this));
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    public void refresh() {
        page = 0;
        loadEvents();
    }

    public void loadNextPage() {
        // Based on loadedPage rather than page, so the next page follows the last one actually
        // shown.
        page = loadedPage + 1;
        loadEvents();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The pull is answered after 500 ms through a MatchMainRefreshRunnable holding the pull
        // direction.
        handler.postDelayed(new MatchMainRefreshRunnable(this, direction), 500);
    }

    @Override
    public void onReload() {
        // Loading shows at once on a reload tap, then the list is fetched from page 0.
        errorView.showLoading();
        refresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // First load, right after the views exist; with no location yet it shows the empty state
        // instead.
        loadEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering a receiver that was never registered throws, e.g. when initViews did
            // not run, hence the catch.
            getActivity().unregisterReceiver(locationReceiver);
        } catch (Exception e) {
            // Empty Catch On BroadcastReceiver
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventListBean bean = (EventListBean) parent.getAdapter().getItem(position);
        // Rows without content open nothing; the content is passed to EventDetailActivity under
        // the shared data key.
        if (bean != null && bean.getContent() != null) {
            startActivity(new Intent(getContext(), EventDetailActivity.class)
                    .putExtra(BaseActivity.getDataKey(), bean.getContent()));
        }
    }
}
