/*
 * Fragment pager adapter that records each page it instantiates by position and sets the enclosing
 * StickHeaderViewPager as that page's scroll holder. The pager is found on demand by walking up
 * from the container, then reused.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class StickHeaderViewPagerAdapter extends FragmentPagerAdapter {
    private StickHeaderViewPager pager;
    private SparseArrayCompat<ScrollHolder> fragments = new SparseArrayCompat<>();

    public SparseArrayCompat<ScrollHolder> getFragments() {
        return fragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        if (pager == null) {
            pager = findPager(container);
        }
        // Every page object must be a ScrollHolderFragment or these casts throw; instantiating a
        // position again replaces its entry.
        fragments.put(position, (ScrollHolder) obj);
        ((ScrollHolderFragment) obj).setScrollHolder(pager);
        return obj;
    }

    private static StickHeaderViewPager findPager(ViewGroup container) {
        ViewParent parent = container;
        // Returns null when no ancestor is a StickHeaderViewPager; the page then gets a null
        // holder and the search runs again next time.
        while (parent != null && !(parent instanceof StickHeaderViewPager)) {
            parent = parent.getParent();
        }
        return (StickHeaderViewPager) parent;
    }

    protected StickHeaderViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
