/*
 * Shows the paged list of groups joined by the stored user, with swipe refresh, an error view and
 * the adapter's setShowExpired turned on; every tap opens that group's chat. requestMyGroups reads
 * the user again on each call and sends one groupJoinedList request, and MyGroupPageCallback fills
 * the adapter from the reply. Swipes pass through a one-second Handler delay to refresh or
 * loadNextPage. A receiver for the apply and exit broadcasts restarts from page 0. pageIndex,
 * adapter and errorView are package-visible for the callback.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.fragment.BaseFragment;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.adapter.MatchGroupAdapter;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class MatchMyGroupFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ErrorViewListener, OnRefreshListener {
    /** 加入小组后发出的广播 */
    public static final String ACTION_APPLY = "action_apply_group";
    private ListView listView;
    MatchGroupAdapter adapter;
    private SwipyRefreshLayout refreshLayout;
    private Handler handler = new Handler();
    /**
     * Zero-based. loadNextPage raises it before requesting, and MyGroupPageCallback.onError lowers
     * it again when it is above 0.
     */
    int pageIndex = 0;
    /**
     * Ten items per request.
     */
    private int pageSize = 10;
    ErrorViewV2 errorView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests the first page at once; requestMyGroups uses errorView, so the views must be
        // set up before this runs with a stored user.
        requestMyGroups();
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
        // Unlike MatchGroupFragment, there is no uid branch here: every row opens a group chat
        // with chatType 2.
        MatchGroupBean bean = (MatchGroupBean) parent.getAdapter().getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("userId", bean.getGroupId());
        bundle.putString("to_userinfo_nickname", bean.getGroupName());
        bundle.putString("to_userinfo_icon", bean.getProfile());
        // An id of "m_1" gets ext_message_type 4 and any other id 0, as in the other group list.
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

    protected void initViews() {
        listView = (ListView) getView().findViewById(R.id.lv_match_circle_list);
        adapter = new MatchGroupAdapter(getActivity(), new ArrayList<MatchGroupBean>());
        // Turned on only for this list; MatchGroupFragment leaves the adapter setting alone.
        adapter.setShowExpired(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        if (getActivity() != null) {
            getActivity().registerReceiver(receiver, new IntentFilter("action_apply_group"));
            // One registration per action on the same receiver, so either broadcast reloads page
            // 0.
            getActivity().registerReceiver(receiver, new IntentFilter("action_exit_group"));
        }

        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        // ListView shows this view in place of the list whenever the adapter has no items.
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);
    }

    private BroadcastReceiver receiver = new MyGroupReceiver(this);

    void showGroups(List<MatchGroupBean> list) {
        adapter.updateGroups(pageIndex, list);
    }

    final void stopRefreshing() {
        // Unlike onRefreshDone in MatchGroupFragment, no dialog is dismissed here.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The runnable runs 1000 ms after the swipe and picks refresh or next page by direction.
        handler.postDelayed(new MyGroupRefreshRunnable(this, direction), 1000);
    }

    @Override
    public void onReload() {
        // A reload from the error view always restarts at page 0.
        errorView.showLoading();
        refresh();
    }

    public void requestMyGroups() {
        // Returns without a request when detached or when no user is stored, so the spinner and
        // error view stay as they were.
        if (getActivity() == null) {
            return;
        }
        UserBean user = MApplication.getInstance().getUser(getActivity());
        if (user == null) {
            return;
        }
        errorView.showLoadingIfHidden(refreshLayout);
        // The user's uid is passed both as the first and the third argument, with pageIndex read
        // at call time.
        ApiRequests.groupJoinedList(user.getUser().getUid(), user.getToken().getAccess_token(), user.getUser().getUid(), pageIndex, pageSize).execute(new MyGroupPageCallback(this));
    }

    public void refresh() {
        pageIndex = 0;
        requestMyGroups();
    }

    public void loadNextPage() {
        pageIndex++;
        requestMyGroups();
    }
}
