/*
 * Converts dp values to whole pixels using the display density of the given context.
 */
package com.valvavia.coffenet.base.widget.magicindicator.util;

import android.content.Context;

/**
 * dp to pixel conversion for the indicator code.
 */
public final class DimensionUtil {

	private DimensionUtil() {
	}

	/** Rounded to the nearest pixel. */
	public static int dip2px(Context context, double dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds: 3 dp at density 1.5 gives 4.5 + 0.5, stored as 5.
		return (int) (dpValue * density + 0.5);
	}
}
