/*
 * Callback through which OptionPicker returns the chosen index and the view that confirmed it.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.View;

/**
 * OptionPicker result: index of the chosen entry in the list given to showPicker; view is the
 * confirm control.
 */
public interface PickerListener {
	void onItemPicked(View view, int index);
}
