/*
 * Pager adapter whose pages are the pager's fragments list, with each page title taken from the
 * ScrollFragment at that position.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

class StickHeaderFragmentAdapter extends StickHeaderViewPagerAdapter{

    StickHeaderViewPager pager2;

    StickHeaderFragmentAdapter(FragmentManager fm, StickHeaderViewPager pager) {
        super(fm);
        pager2 = pager;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pager2.fragments == null ? 0 : pager2.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) pager2.fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as no longer present on
        // notifyDataSetChanged, so all pages are instantiated again.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((ScrollFragment) getItem(position)).getTitle();
    }
}
