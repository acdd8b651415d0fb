/*
 * Reports the option wheel's current index to the caller when confirm is tapped.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.View;
import android.widget.PopupWindow;

class ConfirmClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	private final OnOptionSelectedListener listener;
	private final WheelView wheelView;

	ConfirmClickListener(PopupWindow popupWindow, OnOptionSelectedListener listener, WheelView wheelView) {
		this.popupWindow = popupWindow;
		this.listener = listener;
		this.wheelView = wheelView;
	}

	@Override
	public void onClick(View view) {
		// The popup is dismissed before the callback runs, so the listener sees the picker already
		// closed.
		popupWindow.dismiss();
		listener.onOptionSelected(view, wheelView.getCurrentItem());
	}
}
