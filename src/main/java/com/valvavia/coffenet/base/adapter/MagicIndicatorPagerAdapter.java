/*
 * Pager adapter whose page count comes from the fragments list, but whose pages are plain centered
 * black TextViews with text size 24. Each TextView is created in instantiateItem and added to the
 * container, and the fragments themselves are never shown. The page object is the TextView itself.
 * That is why isViewFromObject compares by identity and destroyItem removes the object as a View.
 */
package com.valvavia.coffenet.base.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class MagicIndicatorPagerAdapter extends PagerAdapter {

    private List<Fragment> fragments;

    public MagicIndicatorPagerAdapter(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The page's text is looked up in fragments with indexOf. A negative result returns
        // POSITION_NONE, telling the pager to drop the page; otherwise the found index is
        // returned.
        String title = ((TextView) object).getText().toString();
        int index = fragments.indexOf(title);

        if (index < 0) {
            return POSITION_NONE; //如果没有找到相同项，也就是删除了
        } else {
            return index;
        }
    }
}
