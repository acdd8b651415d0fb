/*
 * Page listener of NetbarRewardActivity's pager: each page selection calls the activity's
 * updateIndicator.
 */
package com.valvavia.coffenet.base.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the "current / total" indicator of the reward pager in step with the selected page.
 */
class NetbarRewardPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final NetbarRewardActivity activity;

    NetbarRewardPageChangeListener(NetbarRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is not passed on; updateIndicator is called with no arguments on every
        // selection.
        activity.updateIndicator();
    }
}
