package com.valvavia.coffenet.base.activity;

import android.content.Context;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.widget.magicindicator.ColorTitleView;
import com.valvavia.coffenet.base.widget.magicindicator.CommonNavigatorAdapter;
import com.valvavia.coffenet.base.widget.magicindicator.PagerTitle;
import com.valvavia.coffenet.base.widget.magicindicator.SimpleTitleView;
import com.valvavia.coffenet.base.widget.magicindicator.indicator.LinePagerIndicator;
import com.valvavia.coffenet.base.widget.magicindicator.indicator.PagerIndicator;
import com.valvavia.coffenet.base.widget.magicindicator.util.DimensionUtil;

/**
 * Builds the tab strip for the match pager: one title per entry in activity.titles, each tap
 * selecting its page.
 */
class MatchTabAdapter extends CommonNavigatorAdapter {
    final MatchDetailActivity activity;

    MatchTabAdapter(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titles.size();
    }

    @Override
    public PagerIndicator getIndicator(Context paramContext) {
        LinePagerIndicator localLinePagerIndicator = new LinePagerIndicator(paramContext);
        localLinePagerIndicator.setMode(2);
        // The indicator line is a fixed 60dp, converted to pixels for the device's density.
        localLinePagerIndicator.setLineWidth(DimensionUtil.dip2px(paramContext, 60.0D));
        localLinePagerIndicator.setColors(activity.getResources().getColor(R.color.purple));
        return localLinePagerIndicator;
    }

    @Override
    public PagerTitle getTitleView(Context paramContext, int paramInt) {
        SimpleTitleView localTitleView = new ColorTitleView(paramContext);
        localTitleView.setNormalColor(activity.getResources().getColor(R.color.black));
        localTitleView.setSelectedColor(activity.getResources().getColor(R.color.purple));
        // Titles are read by position, so titles must stay in the same order as the pager's pages.
        localTitleView.setText((CharSequence) activity.titles.get(paramInt));
        // Each title gets its own listener holding its index, so tapping title 2 selects page 2.
        localTitleView.setOnClickListener(new TabClickListener(this, paramInt));
        return localTitleView;
    }
}
