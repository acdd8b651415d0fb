/*
 * Shows the paged list of match groups with swipe refresh and an error view, and routes each tap
 * either to the detail screen or to a group chat. Loading starts from the stored user:
 * requestOwnGroup fetches group detail for the user's uid, and its callback then calls
 * requestGroups, so ownGroup is known before page 0 is filled. Swipes are delayed one second
 * through a Handler. A receiver for the apply and exit broadcasts resets pageIndex and reruns the
 * whole chain. pageIndex, ownGroup, groups, adapter and errorView are package-visible and shared
 * with the callbacks.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.fragment.BaseFragment;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleDetailActivity;
import com.valvavia.coffenet.matchcircle.adapter.MatchGroupAdapter;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛圈列表
 *
 */

public class MatchGroupFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ErrorViewListener, OnRefreshListener {
    private ListView listView;
    MatchGroupAdapter adapter;
    private SwipyRefreshLayout refreshLayout;
    ErrorViewV2 errorView;
    /**
     * Set by loadCurrentUser. requestOwnGroup and requestGroups read its uid and token without a
     * null check, so they may run only after it is set.
     */
    private UserBean user;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onRefreshDone calls CommonUtils.dismissDialog after each page response.
        CommonUtils.showLoading(getContext());
        loadCurrentUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_match_circle_list, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() == null) {
            return;
        }
        // The adapter item is cast directly, so the adapter must hold MatchGroupBean items; a null
        // item is ignored.
        MatchGroupBean bean = (MatchGroupBean) parent.getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        // A group with a null or empty uid opens the detail screen, with the bean as a
        // Serializable extra under getTitleKey(). Any other group opens a chat with chatType 2 and
        // the group's id, name and icon.
        if (TextUtils.isEmpty(bean.getUid())) {
            Intent intent = new Intent(getActivity(), MatchCircleDetailActivity.class);
            intent.putExtra(getTitleKey(), bean);
            startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 2);
            bundle.putString("userId", bean.getGroupId());
            bundle.putString("to_userinfo_nickname", bean.getGroupName());
            bundle.putString("to_userinfo_icon", bean.getProfile());
            // An id of "m_1" gets ext_message_type 4, and every other id gets 0.
            if (bean.getId().equals("m_1")) {
                bundle.putInt("ext_message_type", 4);
            } else {
                bundle.putInt("ext_message_type", 0);
            }
            bundle.putString("group_id", bean.getId());
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Zero-based page. refresh sets it to 0, loadNextPage raises it before the request, and
     * GroupPageCallback.onError lowers it again on failure.
     */
    int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Kept across pages; GroupPageCallback inserts it at the head of page 0.
     */
    MatchGroupBean ownGroup;
    private BroadcastReceiver receiver = new MatchGroupReceiver(this);
    private Handler handler = new Handler();
    /**
     * Receives ownGroup from GroupInfoCallback. It is shown when page 0 fails, and its size
     * decides error state 2 on a network error.
     */
    List<MatchGroupBean> groups = new ArrayList<>();

    protected void initViews() {
        listView = (ListView) getView().findViewById(R.id.lv_match_circle_list);
        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);
        adapter = new MatchGroupAdapter(getActivity(), new ArrayList<MatchGroupBean>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        if (getActivity() != null) {
            // The same receiver is registered once per action, so both broadcasts lead to
            // MatchGroupReceiver.
            getActivity().registerReceiver(receiver, new IntentFilter("action_apply_group"));
            getActivity().registerReceiver(receiver, new IntentFilter("action_exit_group"));
        }
    }

    void showGroups(List<MatchGroupBean> list) {
        // The adapter gets the current pageIndex with each list, so pageIndex must already be set
        // when the response arrives, as refresh and loadNextPage ensure.
        adapter.updateGroups(pageIndex, list);
    }

    final void loadCurrentUser() {
        // No request is made when detached or when no user is stored.
        if (getActivity() != null) {
            user = MApplication.getInstance().getUser(getActivity());
            if (user != null) {
                requestOwnGroup();
            }
        }
    }

    private void requestOwnGroup() {
        errorView.showLoadingIfHidden(refreshLayout);
        // Its callback always continues with requestGroups, even after a network error.
        ApiRequests.groupDetail(user.getUser().getUid(), user.getToken().getAccess_token(), "1").execute(new GroupInfoCallback(MatchGroupFragment.this));
    }

    final void onRefreshDone() {
        // Called first in both GroupPageCallback paths, so the spinner stops whatever the outcome.
        refreshLayout.setRefreshing(false);
        CommonUtils.dismissDialog();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Each swipe posts a fresh runnable 1000 ms later, and the direction chooses between
        // refresh and the next page.
        handler.postDelayed(new GroupRefreshRunnable(this, direction), 1000);
    }

    @Override
    public void onReload() {
        // A reload from the error view restarts at page 0 but skips requestOwnGroup, so ownGroup
        // keeps its last value.
        errorView.showLoading();
        refresh();
    }

    public void requestGroups() {
        // Reads pageIndex at call time; the page number travels with the request.
        ApiRequests.groupList(user.getUser().getUid(), user.getToken().getAccess_token(), pageIndex, pageSize).execute(new GroupPageCallback(this));
    }

    public void refresh() {
        pageIndex = 0;
        requestGroups();
    }

    public void loadNextPage() {
        // Raised before the request and stepped back on a network error, for example 1 to 2 and
        // back to 1.
        pageIndex++;
        requestGroups();
    }
}
