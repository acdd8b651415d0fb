/*
 * Pages a list of fragments, with matching titles, through FragmentStatePagerAdapter. setFragments
 * swaps in a new non-null list and refreshes. Because getItemPosition always returns
 * POSITION_NONE, each refresh makes the pager drop and recreate its current pages rather than keep
 * them. setFragments does not replace titles, so the caller must keep titles aligned by index with
 * the fragments.
 */
package com.valvavia.coffenet.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public MFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        if (fragments != null) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // An empty or null list returns null here instead of indexing into it.
        return fragments == null || fragments.size() == 0 ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles.get(position);
    }
}
