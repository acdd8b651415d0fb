/*
 * Closes the option picker popup when its cancel button is tapped, without calling the selection
 * listener.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.View;
import android.widget.PopupWindow;

class CancelClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;

	CancelClickListener(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		popupWindow.dismiss();
	}
}
