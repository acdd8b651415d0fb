/*
 * Lists the user's matches page by page, five per request, in a swipe-to-refresh layout with an
 * error view as the list's empty view. onActivityCreated shows a loading dialog, wires the views
 * and then requests the first page, whose reply goes to UnderWayMatchCallback. finishRefresh stops
 * the spinner and dismisses that dialog. pageIndex is the shared cursor, reset by reloadFirstPage
 * and advanced by loadNextPage, and a swipe is acted on one second later by
 * UnderWayMatchRefreshRunnable.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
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
import com.valvavia.coffenet.base.adapter.MatchAdapter2;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class UnderWayMatchListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        ReloadListener, SwipyRefreshListener {

    ErrorViewV2 errorView;
    MatchAdapter2 matchAdapter;
    private ListView listView;
    private SwipyRefreshLayout refreshLayout;
    int pageIndex = 0;
    private int pageSize = 5;
    private Handler handler = new Handler();

    /**
     * Hands the adapter the rows together with pageIndex as it stands at the moment this is
     * called.
     */
    void appendMatches(List<MatchBean> matches) {
        matchAdapter.updateMatches(pageIndex, matches);
    }

    private void initViews() {
        listView = (ListView) getView().findViewById(R.id.lv_match_list);
        // Starts empty; rows are added later through appendMatches.
        matchAdapter = new MatchAdapter2(getActivity(), new ArrayList<MatchBean>());
        listView.setAdapter(matchAdapter);
        listView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);
    }

    private void loadMatches() {
        UserBean user = MApplication.getInstance().getUser(getContext());
        if (user != null) {
            errorView.showLoadingIfHidden(refreshLayout);
            // pageIndex and pageSize are the last two arguments, for example 0 and 5 for the first
            // request.
            ApiRequests.matchPvtList(user.getUser().getUid(), user.getToken().getAccess_token(), 1, pageIndex, pageSize)
                    .execute(new UnderWayMatchCallback(this));
        } else {
            // With no logged-in user, the spinner and dialog are still closed so the screen does
            // not stay in a loading state.
            finishRefresh();
        }
    }

    final void finishRefresh() {
        refreshLayout.setRefreshing(false);
        // Also closes the dialog opened in onActivityCreated; dismissDialog is called on every
        // finish, not only the first.
        CommonUtils.dismissDialog();
    }

    public void reloadFirstPage() {
        pageIndex = 0;
        loadMatches();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The swipe direction is kept and handled 1000 ms later by the runnable.
        handler.postDelayed(new UnderWayMatchRefreshRunnable(this, direction), 1000);
    }

    public void loadNextPage() {
        // Advanced before loading, so the first next-page request after a reset asks for page 1.
        pageIndex++;
        loadMatches();
    }

    @Override
    public void onReload() {
        // Shows loading unconditionally, then restarts from page 0.
        errorView.showLoading();
        reloadFirstPage();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opened before the first request goes out; finishRefresh closes it.
        CommonUtils.showLoading(getContext());
        // Must run before loadMatches, which uses errorView and refreshLayout.
        initViews();
        loadMatches();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_match_list, container, false);
        return inflate;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item is skipped; otherwise the bean travels as the "MatchBean" extra to
        // MatchDetailActivity.
        MatchBean bean = (MatchBean) parent.getAdapter().getItem(position);
        if (bean != null) {
            startActivity(new Intent(getContext(), MatchDetailActivity.class)
                    .putExtra("MatchBean", bean));
        }
    }

}
