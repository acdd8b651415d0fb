/*
 * Adapts PickerViews.showOptionPicker to a PickerListener, passing the selected view and index
 * straight through.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * Single-wheel picker of strings, shown by PickerViews.showOptionPicker and reporting the choice
 * to a PickerListener.
 */
public class OptionPicker {

	public static void showPicker(Activity activity, ArrayList<String> options, final PickerListener listener) {
		PickerViews.showOptionPicker(activity, options, new OnOptionSelectedListener() {
			@Override
			public void onOptionSelected(View view, int index) {
				// listener is only dereferenced once a choice is made, so a null one fails then,
				// not in showPicker.
				listener.onItemPicked(view, index);
			}
		});
	}
}
