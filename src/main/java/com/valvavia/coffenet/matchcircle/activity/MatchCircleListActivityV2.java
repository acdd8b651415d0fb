/*
 * Hosts two group lists in a ViewPager with a tab strip: all groups first and the user's own
 * groups second. Fragments and titles are kept in two lists whose indexes must line up, since the
 * adapter pairs them by position. The tab strip is attached after the pager gets its adapter, and
 * an intent extra picks which tab opens first.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.adapter.MFragmentAdapter;
import com.valvavia.coffenet.base.widget.PagerSlidingTabStrip;
import com.valvavia.coffenet.matchcircle.fragment.MatchGroupFragment;
import com.valvavia.coffenet.matchcircle.fragment.MatchMyGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchCircleListActivityV2 extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private ViewPager viewPager;

    private PagerSlidingTabStrip tabStrip;

    /**
     * Order matters: index 0 is the all-groups fragment and index 1 the my-groups fragment,
     * matching the titles at the same indexes.
     */
    private List<Fragment> fragments;

    private List<String> titles;

    private MFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_circle_list_v2);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.group_match_title);
        initBackButton();
        viewPager = (ViewPager) findViewById(R.id.vp_match);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_match);
        tabStrip.setBackgroundColor(getResources().getColor(R.color.white));
        // Page changes arrive through the tab strip, not the pager, and the handlers below do
        // nothing with them.
        tabStrip.setOnPageChangeListener(this);
        fragments = new ArrayList<Fragment>();
        MatchGroupFragment matchGroup = new MatchGroupFragment();
        fragments.add(matchGroup);
        MatchMyGroupFragment matchMyGroup = new MatchMyGroupFragment();
        fragments.add(matchMyGroup);
        if (titles == null) {
            titles = new ArrayList<String>();
            titles.add("全部小组");
            titles.add("我的小组");
        }
        if (adapter == null) {
            adapter = new MFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        }
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter.
        tabStrip.setViewPager(viewPager);
        // A missing extra defaults to 1 and keeps the first tab; only 2 opens "my groups", and any
        // other value is treated like 1.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            tabStrip.selectTab(1);
            tabStrip.setCurrentItem(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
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
