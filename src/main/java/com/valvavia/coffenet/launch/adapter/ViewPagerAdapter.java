/*
 * Pager adapter that serves a list of ready-made views as pages, adding each view to the pager
 * when it is shown and removing it when it is dropped.
 */
package com.valvavia.coffenet.launch.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 导航页面的适配器
 *
 */
public class ViewPagerAdapter extends PagerAdapter {
	private List<View> pages;

	public ViewPagerAdapter(List<View> pages) {
		super();
		this.pages = pages;
	}

	@Override
	public int getCount() {
		// The list is kept by reference, so views added after construction are counted; a null
		// list gives zero pages.
		return pages != null ? pages.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches because instantiateItem returns the page view itself as the key.
		return view == object;
	}

	/**
	 * 从container中移除页面
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		if (position < pages.size()) {
			((ViewPager) container).removeView(pages.get(position));
		}
	}

	/**
	 * 将要显示的页面加入container中
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pages.get(position), 0);
		return pages.get(position);
	}
}
