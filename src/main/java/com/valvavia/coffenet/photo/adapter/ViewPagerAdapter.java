/*
 * Serves a fixed list of already-built views as ViewPager pages. Each view doubles as its own page
 * key: instantiateItem attaches it and returns it, isViewFromObject matches by identity, and
 * destroyItem detaches it again.
 */
package com.valvavia.coffenet.photo.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{

	private List<View> views;
	
	public ViewPagerAdapter(List<View> views){
		this.views = views;
	}
	
	@Override
    public void destroyItem(View container, int position, Object object) {
    	// Skips the removal when the list has since shrunk below this position, which avoids an
    	// index error.
    	if(position < views.size()){
    		((ViewPager)container).removeView(views.get(position));
    	}
    }

    @Override
    public int getCount() {
    	return views != null ? views.size() : 0;
    }
    @Override
    public Object instantiateItem(View container, int position) {
    	((ViewPager)container).addView(views.get(position),0);
    	return views.get(position);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
    	return view == object;
    }

}
