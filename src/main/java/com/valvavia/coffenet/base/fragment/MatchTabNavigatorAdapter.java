/*
 * Supplies the tab strip's indicator and title views to the magicindicator navigator, built from
 * MatchMainFragment's titles and viewPager, which are read each time a view is built. Tapping a
 * title moves the pager, and MatchPageChangeListener moves the indicator back on swipes.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Context;
import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.widget.magicindicator.ColorTitleView;
import com.valvavia.coffenet.base.widget.magicindicator.CommonNavigatorAdapter;
import com.valvavia.coffenet.base.widget.magicindicator.PagerTitle;
import com.valvavia.coffenet.base.widget.magicindicator.SimpleTitleView;
import com.valvavia.coffenet.base.widget.magicindicator.indicator.LinePagerIndicator;
import com.valvavia.coffenet.base.widget.magicindicator.indicator.PagerIndicator;
import com.valvavia.coffenet.base.widget.magicindicator.util.DimensionUtil;

/**
 * Tab strip of the match home page: one title per entry in fragment.titles, each tap selecting its
 * page. Same look as the match detail tabs.
 */
class MatchTabNavigatorAdapter extends CommonNavigatorAdapter {
    final MatchMainFragment fragment;

    MatchTabNavigatorAdapter(MatchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Null titles give zero tabs rather than an exception.
        return fragment.titles == null ? 0 : fragment.titles.size();
    }

    @Override
    public PagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The line is a fixed 60 dp wide, converted to pixels for the screen's density, and is not
        // sized to the title text.
        indicator.setLineWidth(DimensionUtil.dip2px(context, 60.0D));
        indicator.setColors(context.getResources().getColor(R.color.purple));
        return indicator;
    }

    @Override
    public PagerTitle getTitleView(Context context, final int index) {
        SimpleTitleView titleView = new ColorTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.black));
        titleView.setSelectedColor(context.getResources().getColor(R.color.purple));
        // index must be below titles.size(), which holds while the list does not shrink after
        // getCount was read.
        titleView.setText(fragment.titles.get(index));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the pager is set is ignored.
                if (fragment.viewPager != null) {
                    fragment.viewPager.setCurrentItem(index);
                }
            }
        });
        return titleView;
    }
}
