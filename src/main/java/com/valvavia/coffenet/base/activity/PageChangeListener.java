package com.valvavia.coffenet.base.activity;

import android.support.v4.view.ViewPager;

import com.valvavia.coffenet.base.widget.magicindicator.helper.NavigatorHelper;

/**
 * Forwards page selection to the navigator helper so the indicator follows swipes as well as tab
 * taps.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MatchDetailActivity activity;
    private final NavigatorHelper indicator;

    PageChangeListener(MatchDetailActivity paramMatchDetailActivity, NavigatorHelper paramNavigatorHelper) {
        this.activity = paramMatchDetailActivity;
        this.indicator = paramNavigatorHelper;
    }

    @Override
    public void onPageSelected(int paramInt) {
        this.indicator.onPageSelected(paramInt);
    }
}
