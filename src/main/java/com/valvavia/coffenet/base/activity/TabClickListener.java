/*
 * Moves the match detail ViewPager to this tab's fixed position when its title is tapped, reaching
 * the activity through the adapter.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MatchTabAdapter tab;
    private final int position;

    TabClickListener(MatchTabAdapter tab, int position) {
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.tab.activity.viewPager.setCurrentItem(this.position);
    }
}
