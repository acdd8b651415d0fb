/*
 * Pager listener of MatchMainFragment that forwards each selected page to the tab NavigatorHelper,
 * so the indicator moves on swipes. Tab taps go the other way, through MatchTabNavigatorAdapter.
 */
package com.valvavia.coffenet.base.fragment;

import android.support.v4.view.ViewPager;

import com.valvavia.coffenet.base.widget.magicindicator.helper.NavigatorHelper;

/**
 * Lets the tab indicator of the match home page follow swipes as well as tab taps.
 */
class MatchPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MatchMainFragment fragment;
    private final NavigatorHelper indicator;

    MatchPageChangeListener(MatchMainFragment fragment, NavigatorHelper indicator) {
        this.fragment = fragment;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selection is forwarded; scroll offsets and scroll state are not passed on.
        this.indicator.onPageSelected(position);
    }
}
