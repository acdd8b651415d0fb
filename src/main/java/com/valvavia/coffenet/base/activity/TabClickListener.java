package com.valvavia.coffenet.base.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MatchTabAdapter tab;
    private final int position;

    TabClickListener(MatchTabAdapter paramMatchTabAdapter, int paramInt) {
        tab = paramMatchTabAdapter;
        this.position = paramInt;
    }

    @Override
    public void onClick(View paramView) {
        // Selects the page for this tab; the position is fixed when the title view is built.
        this.tab.activity.viewPager.setCurrentItem(this.position);
    }
}
