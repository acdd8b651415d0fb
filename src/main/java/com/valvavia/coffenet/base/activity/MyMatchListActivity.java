/*
 * Shows the user's own matches as a two-tab pager, with ongoing matches first and finished ones
 * second. onCreate sets the shared match-list layout and then calls initView, which finds the
 * pager and tab strip, builds both fragments and wraps them with their titles in one fragment
 * adapter. The tab strip is bound to the pager and forwards page changes to this activity, whose
 * three page callbacks do nothing. A click on the title bar's left view finishes the activity.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.adapter.MFragmentAdapter;
import com.valvavia.coffenet.base.fragment.FinishedMatchListFragment;
import com.valvavia.coffenet.base.fragment.UnderWayMatchListFragment;
import com.valvavia.coffenet.base.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赛事
 *
 */
public class MyMatchListActivity extends BaseActivity implements
        OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private List<Fragment> fragments;
    private List<String> titles;
    private MFragmentAdapter adapter;

    /**
     * 初始化视图
     */
    private void initView() {
        // The title comes from the my_match string resource, while the tab labels below are
        // literals.
        setTitle(R.string.my_match);
        initBackButton();
        viewPager = (ViewPager) findViewById(R.id.vp_match);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_match);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.white));
        tabStrip.setOnPageChangeListener(this);
        // A fresh fragment list is built on every call, while titles and adapter below are created
        // only while still null, so a second call would keep the adapter over the first list.
        fragments = new ArrayList<Fragment>();
        UnderWayMatchListFragment fragment = new UnderWayMatchListFragment();
        fragments.add(fragment);
        FinishedMatchListFragment finishedFragment = new FinishedMatchListFragment();
        fragments.add(finishedFragment);
        // Titles follow the fragment order, so tab 0 is the ongoing list and tab 1 the finished
        // list.
        if (titles == null) {
            titles = new ArrayList<String>();
            titles.add("正在进行");
            titles.add("已结束");
        }
        if (adapter == null)
            adapter = new MFragmentAdapter(getSupportFragmentManager(),
                    fragments, titles);
        viewPager.setAdapter(adapter);
        // 绑定viewPager
        tabStrip.setViewPager(viewPager);
    }


    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list);
        initView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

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

}
