/*
 * Shows a net bar's reward events as a swipeable card pager with a position counter. onCreate
 * reads the net bar from the intent extra under getDataKey(), wires the title bar, error view and
 * pager, and then requests the first page of events, whose reply goes to MatchActivityCallback.
 * NetbarRewardPageChangeListener and that callback both work on the package-visible viewPager,
 * matchList, fragments and adapter fields. The right title button opens the rank screen for the
 * same net bar.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.adapter.MFragmentAdapter;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.CustPagerTransformer;
import com.valvavia.coffenet.coffenet.activity.CoffenetRankActivity;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 网吧奖励
 *
 */
public class NetbarRewardActivity extends BaseActivity implements
        View.OnClickListener, ReloadListener {
    ViewPager viewPager;
    CoffenetBean coffenetBean;
    private TextView tvIndicator;
    /**
     * Holds the events from the last reply; updateIndicator shows the counter only while this list
     * is non-null and non-empty.
     */
    List<MatchActivityBean> matchList;
    MFragmentAdapter adapter;
    /**
     * Created with the field, so the adapter built in initView works over this same list object
     * from the start.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    ErrorViewV2 errorView;

    private void initView() {
        coffenetBean = (CoffenetBean) getIntent().getSerializableExtra(
                getDataKey());
        TextView titleText = (TextView) findViewById(R.id.title_bar_text);
        titleText.setText(getString(R.string.netbar_reward));
        findViewById(R.id.title_bar_left).setOnClickListener(this);
        errorView = (ErrorViewV2) findViewById(R.id.error_view);
        errorView.setReloadListener(this);
        TextView btnRight = (TextView) findViewById(R.id.title_bar_right);
        btnRight.setText(getString(R.string.event_rank));
        btnRight.setOnClickListener(this);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(false, new CustPagerTransformer(this));

        adapter = new MFragmentAdapter(getSupportFragmentManager(), fragments,
                new ArrayList<String>());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new NetbarRewardPageChangeListener(this));
    }

    /**
     * The counter is one-based, from the current item over the adapter count: item 0 of 3 pages
     * reads "1  /  3". When matchList is null or empty, the view is left as it was.
     */
    final void updateIndicator() {
        int count = viewPager.getAdapter().getCount();
        int index = viewPager.getCurrentItem() + 1;
        if (matchList != null && matchList.size() > 0) {
            tvIndicator.setVisibility(View.VISIBLE);
            tvIndicator.setText(index + "  /  " + count);
        }
    }

    private void loadData() {
        // Without a net bar from the intent, no request is sent and the error view is not switched
        // to loading.
        if (coffenetBean != null) {
            errorView.showLoading();
            // Asks for page 0 with 10 items, filtered by the net bar's uid and gid.
            ApiRequests.eventList(0, 10, coffenetBean.getUid(),
                    coffenetBean.getGid()).execute(
                    new MatchActivityCallback(this));
        }
    }

    @Override
    public void onReload() {
        errorView.showLoading();
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left:
                finish();
                break;
            case R.id.title_bar_right:// 活动排行
                // The rank screen gets the uid under the data key and the gid under "barGid"; with
                // no net bar, the click does nothing.
                if (coffenetBean != null) {
                    MobclickAgent.onEvent(this, "event_activity_rank");
                    Intent intent = new Intent(this, CoffenetRankActivity.class);
                    intent.putExtra(getDataKey(), coffenetBean.getUid());
                    intent.putExtra("barGid", coffenetBean.getGid());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netbar_rewad);
        initView();
        loadData();
    }
}
