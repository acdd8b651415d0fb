/*
 * Shows a paged list of followed net bars near the user's current location, requested five at a
 * time. onActivityCreated wires the views, fires the first request and registers a receiver for
 * "action_refresh_netbar", which onDestroy unregisters. pageIndex is the shared cursor:
 * reloadFirstPage resets it to 0, and loadNextPage advances it before each request, whose reply
 * goes to an AttentionNetBarCallback. A swipe is handed to an AttentionNetBarRefreshRunnable 500
 * ms later, and tapping a row opens its detail screen.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;
import com.valvavia.coffenet.coffenet.activity.CoffenetDetailActivityV3;
import com.valvavia.coffenet.coffenet.adapter.PCoffenetAdapter;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.user.bean.UserBean;

public class MyAttentionNetBarFragment extends BaseFragment implements AdapterView.OnItemClickListener,
        ReloadListener, SwipyRefreshListener {

    ErrorViewV2 errorView;
    PCoffenetAdapter<PCoffenetBean> adapter;
    /**
     * Zero-based page sent with each request; it changes only through reloadFirstPage and
     * loadNextPage.
     */
    int pageIndex = 0;
    private ListView listView;
    private SwipyRefreshLayout refreshLayout;
    private int pageSize = 5;
    private Handler handler = new Handler();
    private AttentionNetBarReceiver netBarReceiver;

    private void initViews3() {
        // getView() is non-null here because this runs from onActivityCreated, after onCreateView
        // has returned the inflated layout.
        listView = (ListView) getView().findViewById(R.id.lv_attention_bar);
        adapter = new PCoffenetAdapter<>(getContext(), "near", null);
        listView.setAdapter(adapter);
        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        // ListView shows errorView in place of the rows whenever the adapter is empty.
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);
        listView.setOnItemClickListener(this);
        // Must follow the assignments above, since loadNetBars uses errorView and refreshLayout.
        loadNetBars();
        //注册关注网吧页面刷新广播
        netBarReceiver = new AttentionNetBarReceiver(this);
        getActivity().registerReceiver(netBarReceiver, new IntentFilter("action_refresh_netbar"));
    }

    private void loadNetBars() {
        BDLocation location = MApplication.getInstance().getLocation();
        UserBean user = MApplication.getInstance().getUser(getContext());
        // Without a logged-in user or a known location, no request is sent and the view is left as
        // it is.
        if (user != null && location != null) {
            errorView.showLoadingIfHidden(refreshLayout);
            ApiRequests.barFollows(user.getUser().getUid(), user.getToken().getAccess_token(), location.getLatitude(),
                    location.getLongitude(), pageIndex, pageSize)
                    .execute(new AttentionNetBarCallback(this));
        }
    }

    final void finishRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The direction is captured now and acted on 500 ms later by the runnable.
        handler.postDelayed(new AttentionNetBarRefreshRunnable(this, direction), 500);
    }

    @Override
    public void onReload() {
        // Unlike showLoadingIfHidden in loadNetBars, this shows loading unconditionally before
        // restarting from page 0.
        errorView.showLoading();
        reloadFirstPage();
    }

    public void reloadFirstPage() {
        pageIndex = 0;
        loadNetBars();
    }

    public void loadNextPage() {
        pageIndex++;
        loadNetBars();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews3();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_attention_bar, container, false);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, for example when
            // initViews3 never ran; any exception here is swallowed.
            getActivity().unregisterReceiver(netBarReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items come through the parent's adapter, which may wrap the PCoffenetAdapter; a null
        // item is ignored.
        PCoffenetBean data = (PCoffenetBean) parent.getAdapter().getItem(position);
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra(this.getTitleKey(), data.getContent().getTitle());
            intent.putExtra(this.getDataKey(), data);
            // "near" matches the mode passed to the adapter in initViews3.
            intent.putExtra("from", "near");
            intent.setClass(this.getContext(), CoffenetDetailActivityV3.class);
            this.startActivity(intent);
        }
    }
}
