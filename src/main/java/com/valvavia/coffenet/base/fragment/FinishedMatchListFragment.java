/*
 * Lists the current user's finished matches in pages of five, with pull to refresh and an error
 * view as the list's empty view. Creating the activity builds the views and then requests page 0,
 * using the stored user's id and access token, with 2 as the list type. Results arrive through
 * FinishedMatchCallback and reach the adapter via applyMatches. A swipe posts a
 * FinishedMatchDirectionTask after 1000 ms, and the error view's reload resets to page 0. If no
 * user is stored, nothing is requested and no loading state is shown.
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
import com.valvavia.coffenet.base.adapter.MatchListAdapter;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class FinishedMatchListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener
, ErrorViewListener, OnRefreshListener{

    private ListView listView;
    MatchListAdapter adapter;
    private SwipyRefreshLayout refreshLayout;
    ErrorViewV2 errorView;
    private int page = 0;
    /**
     * Number of matches asked for per request; it is sent with each page index.
     */
    private int pageSize = 5;

    private Handler handler = new Handler();


    /**
     * Static and package-private, so other classes in this package, such as the callback, can
     * reach the private setMatches.
     */
    static void applyMatches(FinishedMatchListFragment fragment, List<MatchBean> matches) {
        fragment.setMatches(matches);
    }

    private void setMatches(List<MatchBean> matches) {
        // Passes the page value current when the result is applied; adapter exists only after
        // initViews, so results must not arrive earlier.
        adapter.setMatches(page, matches);
    }




    /**
     * The adapter starts with an empty list, so the error view shows as the empty view until the
     * first results are applied.
     */
    private void initViews() {
        listView = (ListView) getView().findViewById(R.id.lv_match_list);
        adapter = new MatchListAdapter(getActivity(), new ArrayList<MatchBean>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);

        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);

    }
    /**
     * Reads the stored user each time, so a logout between pages stops further requests.
     */
    private void requestMatches() {
        UserBean userBean = MApplication.getInstance().getUser(getContext());
        if (userBean != null) {
            errorView.showLoadingIfHidden(refreshLayout);
            ApiRequests.matchPvtList(userBean.getUser().getUid(), userBean.getToken().getAccess_token(), 2, page, pageSize)
                    .execute(new FinishedMatchCallback(this));
        }
    }

    /**
     * Reaches refreshLayout, so it is valid only after initViews has run.
     */
    final void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    public void reload(){
        page = 0;
        requestMatches();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: requestMatches uses errorView and refreshLayout, which initViews assigns.
        initViews();
        requestMatches();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the list's own adapter by the tapped position; a null item opens
        // nothing.
        MatchBean bean = (MatchBean) parent.getAdapter().getItem(position);
        if (bean != null) {
            startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("MatchBean", bean));
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Each swipe posts a separate task that runs 1000 ms later with this fragment and the
        // swipe direction.
        handler.postDelayed(new FinishedMatchDirectionTask(this, direction), 1000);
    }


    public void loadNextPage() {
        // Increments before requesting, so from page 0 this fetches page 1 with the same page
        // size.
        page ++;
        requestMatches();
    }


    @Override
    public void onReload() {
        // Clears the error view's status, then reload sets page back to 0 and requests again.
        errorView.clearStatus();
        reload();
    }
}
