/*
 * Shows a paged, pull-to-refresh list of match groups. The page field is shared: onRefresh resets
 * it to 0 and onLoadMore increments it before loadGroups sends a request for that page of 10, and
 * showGroups passes the same page number to the adapter with the result. Tapping a group with an
 * empty uid opens its detail screen; any other group opens a group chat directly.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.xlistview.XListView;
import com.valvavia.coffenet.base.view.xlistview.XListViewListener;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.adapter.MatchGroupAdapter;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class MatchCircleListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, XListViewListener {

    private MatchGroupAdapter adapter;

    private XListView listView;

    /**
     * Zero-based page index sent with each request and handed to the adapter alongside the groups
     * it returns.
     */
    int page = 0;

    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_circle_list);
        initViews();
        loadGroups();
    }

    void showGroups(List<MatchGroupBean> groups) {
        // Reads page at delivery time, so it must not change between the request and this call.
        adapter.updateGroups(page, groups);
    }

    private void initViews() {
        setTitle(R.string.match_circle);
        findViewById(R.id.title_bar_right).setVisibility(View.GONE);
        initBackButton();
        listView = (XListView) findViewById(R.id.lv_match_circle_list);
        adapter = new MatchGroupAdapter(this, new ArrayList<MatchGroupBean>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
    }

    /**
     * Ends both the refresh and load-more indicators, whichever one was running.
     */
    final void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadGroups();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the page fetched is the next one: after the first page
        // (0) the first load-more asks for page 1.
        page++;
        loadGroups();
    }

    /**
     * Skipped entirely without a logged-in user, so no callback arrives and the list indicators
     * are not stopped here.
     */
    public void loadGroups() {
        UserBean user = MApplication.getInstance().getUser(this);

        if (user != null) {
            ApiRequests.groupList(user.getUser().getUid(), user.getToken().getAccess_token(), page, pageSize)
                    .execute(new MatchCircleListCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MatchGroupBean group = (MatchGroupBean) parent.getAdapter().getItem(position);
        if (group != null) {
            // An empty uid sends the user to the detail screen, which offers joining; a non-empty
            // uid goes straight to chat.
            if (TextUtils.isEmpty(group.getUid())) {
                // start circle detail
                Intent intent = new Intent(this, MatchCircleDetailActivity.class);
                intent.putExtra(getTitleKey(), group);
                startActivity(intent);
            } else {
                // start chat activity
                Bundle extras = new Bundle();
                // Chat type 2 with the group's groupId as the peer id; the same extras as openChat
                // on the detail screen.
                extras.putInt("chatType", 2);
                extras.putString("userId", group.getGroupId());
                extras.putString("to_userinfo_nickname", group.getGroupName());
                extras.putString("to_userinfo_icon", group.getProfile());
                extras.putInt("ext_message_type", 0);
                extras.putString("group_id", group.getId());
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            }
        }
    }
}
