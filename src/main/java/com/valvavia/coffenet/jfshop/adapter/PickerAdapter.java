/*
 * Wheel-picker adapter over an ArrayList whose getItem returns exactly what the superclass returns
 * for the same index.
 */
package com.valvavia.coffenet.jfshop.adapter;

import java.util.ArrayList;

import com.valvavia.coffenet.base.widget.pickview.ArrayWheelAdapter;

public class PickerAdapter<T> extends ArrayWheelAdapter<T> {

	public PickerAdapter(ArrayList<T> list) {
		super(list);
	}

	@Override
	public Object getItem(int index) {
		Object item = super.getItem(index);
		return item;
	}
	
}
