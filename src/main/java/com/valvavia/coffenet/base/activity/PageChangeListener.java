/*
 * Forwards each page selection from the ViewPager it is registered on to the NavigatorHelper, so
 * the tab strip highlights the page reached by swiping; scroll callbacks keep the
 * SimpleOnPageChangeListener defaults.
 */
package com.valvavia.coffenet.base.activity;

import android.support.v4.view.ViewPager;

import com.valvavia.coffenet.base.widget.magicindicator.helper.NavigatorHelper;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MatchDetailActivity activity;
    private final NavigatorHelper indicator;

    PageChangeListener(MatchDetailActivity activity, NavigatorHelper indicator) {
        this.activity = activity;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        this.indicator.onPageSelected(position);
    }
}
