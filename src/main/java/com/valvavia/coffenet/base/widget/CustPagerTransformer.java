/*
 * Maps a page's position (0 when centred, ±1 one page away) to a scale, an alpha and a horizontal
 * shift, each clamped at a distance of one page.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Card-stack look for a ViewPager whose pages are narrower than the pager: the centred page is
 * full size, its neighbours shrink, fade a little and tuck in towards it.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.85f;
	private static final float MIN_ALPHA = 0.6f;

	private final int maxTranslateOffsetX;

	public CustPagerTransformer(Context context) {
		this.maxTranslateOffsetX = (int) (180 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public void transformPage(View page, float position) {
		float distance = Math.min(1f, Math.abs(position));
		// For example, position 0.5 gives scale 0.925 and alpha 0.8.
		float scale = 1f - (1f - MIN_SCALE) * distance;
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
		// Pages left of centre (position < 0) move right, pages on the right move left.
		float offset = -maxTranslateOffsetX * 0.1f * Math.max(-1f, Math.min(1f, position));
		// The shift is a tenth of maxTranslateOffsetX, which is 18dp at full distance, or 36px at
		// density 2.
		page.setTranslationX(offset);
	}
}
