/*
 * Builds the tab strip over the match detail pages from activity.titles. getCount and getTitleView
 * read the same list, so its size and order must match the ViewPager's pages. Each title is a
 * ColorTitleView, black when idle and purple when selected, and a tap moves activity.viewPager to
 * its index through TabClickListener.
 */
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
    public PagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The indicator line has a fixed width of 60dp, converted to pixels for this context's
        // density.
        linePagerIndicator.setLineWidth(DimensionUtil.dip2px(context, 60.0D));
        linePagerIndicator.setColors(activity.getResources().getColor(R.color.purple));
        return linePagerIndicator;
    }

    @Override
    public PagerTitle getTitleView(Context context, int index) {
        SimpleTitleView titleView = new ColorTitleView(context);
        titleView.setNormalColor(activity.getResources().getColor(R.color.black));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.purple));
        // The index comes from the navigator and must fall within titles, or get throws.
        titleView.setText(activity.titles.get(index));
        titleView.setOnClickListener(new TabClickListener(this, index));
        return titleView;
    }
}
