/*
 * Lists the members of a group whose id arrives in the data extra, with an optional keyword
 * search. The first load and every refresh request members without a keyword; each change to the
 * search text sends a new request with the whole current text. MatchGroupMembersCallback delivers
 * the results, and showMembers passes them to the adapter together with the current page. Tapping
 * a member opens that user's profile.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.xlistview.XListView;
import com.valvavia.coffenet.base.view.xlistview.XListViewListener;
import com.valvavia.coffenet.matchcircle.adapter.MemberAdapter;
import com.valvavia.coffenet.user.activity.UserInfoActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.valvavia.coffenet.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MatchGroupMembersActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, XListViewListener {

    private XListView listView;

    private MemberAdapter adapter;

    LinearLayout searchLayout;

    private EditText searchEdit;

    /**
     * Passed to the adapter with each result.
     */
    private int page = 0;

    /**
     * Null if the launching intent carried no id; it is sent to the server as given.
     */
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member_list);
        initViews();
        loadMembers("");
    }

    void showMembers(List<UserInfoBean> members) {
        adapter.updateMembers(page, members);
    }

    private void initViews() {
        groupId = getIntent().getStringExtra(getDataKey());
        setTitle(R.string.match_circle_member);
        findViewById(R.id.title_bar_right).setVisibility(View.GONE);
        initBackButton();
        listView = (XListView) findViewById(R.id.lv_match_circle_list);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setFootHide(true);
        searchLayout = (LinearLayout) findViewById(R.id.lv_search_key);
        searchEdit = (EditText) findViewById(R.id.et_search_key);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnClickListener(this);
        // The search area starts hidden, so the text listener only fires once other code shows it.
        searchLayout.setVisibility(View.GONE);
        adapter = new MemberAdapter(this, new ArrayList<UserInfoBean>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    final void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onRefresh() {
        // Refresh always reloads without a keyword, regardless of what is typed in the search
        // field.
        page = 0;
        loadMembers("");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke sends its own request with the full current text, so typing "abc" sends
        // three requests: "a", "ab", "abc".
        loadMembers(searchEdit.getText().toString());
    }

    /**
     * Skipped without a logged-in user; an empty keyword asks for the unfiltered list.
     */
    public void loadMembers(String keyWord) {
        UserBean user = MApplication.getInstance().getUser(this);
        if (user != null) {
            ApiRequests.groupMembers(user.getUser().getUid(), user.getToken().getAccess_token(), groupId, keyWord)
                    .execute(new MatchGroupMembersCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left:
                finish();
                break;
            case R.id.et_search_key:
                // Tapping the field makes it focusable and focused, so it can take keyboard input.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfoBean member = (UserInfoBean) parent.getAdapter().getItem(position);
        if (member != null) {
            // jump user info
            Intent intent = new Intent(this, UserInfoActivity.class);
            // The profile screen receives only the member's uid.
            intent.putExtra("toUid", member.getUid());
            startActivity(intent);
        }
    }
}
