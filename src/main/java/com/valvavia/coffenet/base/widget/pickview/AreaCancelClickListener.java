/*
 * Closes the address picker popup when its cancel button is tapped, without calling the selection
 * listener.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.View;
import android.widget.PopupWindow;

class AreaCancelClickListener implements View.OnClickListener {
	private final PopupWindow popupWindow;

	AreaCancelClickListener(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		popupWindow.dismiss();
	}
}
