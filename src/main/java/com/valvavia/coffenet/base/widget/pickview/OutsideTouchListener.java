/*
 * Dismisses the option popup when a finger lifts above the top edge of ll_container, over the
 * full-screen popup's background.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.valvavia.coffenet.R;

class OutsideTouchListener implements View.OnTouchListener {
	private final PopupWindow popupWindow;

	OutsideTouchListener(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int height = view.findViewById(R.id.ll_container).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popupWindow.dismiss();
			}
		}
		// Returning true consumes every touch on the root view, so views beneath it never receive
		// one.
		return true;
	}
}
