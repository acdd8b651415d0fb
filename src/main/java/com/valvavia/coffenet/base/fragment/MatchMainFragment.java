/*
 * Builds the match home screen: a title bar with a task button, and a two-page ViewPager holding a
 * match list and an event list under a MagicIndicator tab strip. onActivityCreated runs
 * initViewPager before initMagicIndicator, because the indicator registers its page-change
 * listener on the viewPager field that initViewPager assigns. Pager swipes reach a
 * MatchPageChangeListener, which holds both this fragment and the indicator's NavigatorHelper. The
 * task button leads to login when no user is stored, and to the task centre otherwise.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.adapter.MFragmentAdapter;
import com.valvavia.coffenet.base.widget.magicindicator.CommonNavigator;
import com.valvavia.coffenet.base.widget.magicindicator.MagicIndicator;
import com.valvavia.coffenet.base.widget.magicindicator.helper.NavigatorHelper;
import com.valvavia.coffenet.task.activity.TaskMainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事入口主界面
 */

public class MatchMainFragment extends Fragment implements View.OnClickListener {

    ViewPager viewPager;
    private MFragmentAdapter pagerAdapter;
    /**
     * A new list with new fragment instances is built on every initViewPager call.
     */
    private List<Fragment> fragments;
    List<String> titles;

    private void initViewPager() {
        getView().findViewById(R.id.title_bar_left).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.title_bar_text)).setText(getString(R.string.app_name));
        ImageView rightButton = (ImageView) getView().findViewById(R.id.title_bar_right);
        rightButton.setOnClickListener(this);
        // The task button opens the task centre (login first) through the title_bar_right case in
        // onClick.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.btn_task_selector);
        // Titles and the adapter are only created when absent. Later calls therefore keep the
        // first adapter and do not give it the newly built fragments list.
        if (titles == null) {
            titles = new ArrayList<String>();
            // Tab order matches the fragment order below: index 0 is the match list and index 1 is
            // the event list.
            titles.add("精彩赛事");
            titles.add("热门活动");
        }
        fragments = new ArrayList<Fragment>();
        MatchListFragment matchListFragment = new MatchListFragment();
        EventListFragment eventListFragment = new EventListFragment();
        fragments.add(matchListFragment);
        fragments.add(eventListFragment);
        if (pagerAdapter == null) {
            pagerAdapter = new MFragmentAdapter(getChildFragmentManager(), fragments, titles);
        }
        viewPager = (ViewPager) getView().findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both page fragments alive, so switching tabs
        // does not recreate either one.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) getView().findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new MatchTabNavigatorAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        NavigatorHelper navigatorHelper = new NavigatorHelper(magicIndicator);
        // An overshoot tension of 2.0 over 300 ms makes the indicator pass its target slightly
        // before it settles.
        navigatorHelper.setInterpolator(new OvershootInterpolator(2.0f));
        navigatorHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new MatchPageChangeListener(this, navigatorHelper));
    }

    /**
     * Views are looked up here rather than in onCreateView, because getView() returns the inflated
     * layout only after onCreateView has returned.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
        initMagicIndicator();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right:
                // Clicks that arrive after the fragment has left its activity are ignored, since
                // starting an activity needs a host.
                if (getActivity() != null) {
                    UserBean user = MApplication.getInstance().getUser(getContext());
                    // A null user means nobody is logged in, so the login screen opens in place of
                    // the task centre.
                    if (user == null) {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), TaskMainActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_match_main, container, false);
    }

}
