/*
 * Replaces the no-op enter and leave callbacks with a colour blend, while selection still sets the
 * plain colours inherited from SimpleTitleView.
 */
package com.valvavia.coffenet.base.widget.magicindicator;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * Title whose colour blends from normal to selected as the pager moves onto its page, and back as
 * it moves away.
 */
public class ColorTitleView extends SimpleTitleView {

	private final ArgbEvaluator evaluator = new ArgbEvaluator();

	public ColorTitleView(Context context) {
		super(context);
	}

	@Override
	public void onEnter(int index, int totalCount, float enterPercent) {
		// enterPercent 0 gives normalColor and 1 gives selectedColor; 0.5 lands halfway between
		// the two.
		setTextColor((Integer) evaluator.evaluate(enterPercent, normalColor, selectedColor));
	}

	@Override
	public void onLeave(int index, int totalCount, float leavePercent) {
		// The same blend run the other way: the title that the pager leaves fades from selected to
		// normal.
		setTextColor((Integer) evaluator.evaluate(leavePercent, selectedColor, normalColor));
	}
}
