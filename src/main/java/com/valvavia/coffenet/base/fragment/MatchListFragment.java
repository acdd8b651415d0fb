/*
 * Lists matches a page at a time in an XListView with pull-to-refresh and pull-to-load-more. The
 * first load, each refresh and each load-more all send ApiRequests.matchList for loadingPage, with
 * a MatchListCallback that holds this fragment. setMatches and stopLoading are the package-level
 * methods for handing back results and ending the indicators. page is the last page whose matches
 * reached the adapter, while loadingPage is the one being requested.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.adapter.MatchAdapter;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.view.xlistview.XListView;
import com.valvavia.coffenet.base.view.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 比赛列表
 */
public class MatchListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, XListViewListener {

    private XListView listView;
    MatchAdapter matchAdapter;

    private int page = 0;
    private int pageSize = 5;
    private int loadingPage = 0;

    /**
     * Commits the requested page only now that its list has arrived; the adapter receives both the
     * page number and the matches.
     */
    final void setMatches(List<MatchBean> list) {
        page = loadingPage;
        matchAdapter.updateMatches(page, list);
    }

    private void initViews() {
        listView = (XListView) getView().findViewById(R.id.lv_match_list);
        matchAdapter = new MatchAdapter(getActivity(), new ArrayList<MatchBean>());
        listView = (XListView) getView().findViewById(R.id.lv_match_list);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(matchAdapter);
        listView.setOnItemClickListener(this);
        listView.setFootHide(true);
        // This page pulls through the XListView itself, not the shared layout's swipe layout.
        getView().findViewById(R.id.swipyrefreshlayout).setEnabled(false);
    }

    private void loadMatches() {
        ApiRequests.matchList(loadingPage, pageSize).execute(new MatchListCallback(this));
    }

    /**
     * Stops both indicators, since the pending request may come from either a refresh or a
     * load-more.
     */
    final void stopLoading() {
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for page 0; page itself drops to 0 only when setMatches runs.
        loadingPage = 0;

        loadMatches();
    }

    @Override
    public void onLoadMore() {
        // The next page is requested; page only advances once its matches arrive.
        loadingPage = page + 1;

        // With page at 2, a load-more asks for 3; if setMatches never runs, page stays 2 and the
        // next pull asks for 3 again.
        loadMatches();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();

        CommonUtils.init(getContext());

        loadMatches();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_list, container, false);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item through parent's adapter rather than matchAdapter, so the list's own
        // adapter resolves the position.
        MatchBean matchBean = (MatchBean) parent.getAdapter().getItem(position);
        // putExtra with an object compiles only if MatchBean is Serializable or Parcelable.
        startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("MatchBean", matchBean));
    }
}
