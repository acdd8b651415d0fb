/*
 * Exposes an ArrayList to a wheel by position; indexOf uses the list's equals-based search and
 * returns -1 when the item is absent.
 */
package com.valvavia.coffenet.base.widget.pickview;

import java.util.ArrayList;

/**
 * Wheel adapter over a list. getItem gives null for a position outside the list (an empty list
 * included), which the pickers read as "nothing chosen".
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<Object> {

	private final ArrayList<T> items;

	public ArrayWheelAdapter(ArrayList<T> items) {
		// A null list becomes an empty one, so the count is 0 and getItem returns null instead of
		// failing.
		this.items = items == null ? new ArrayList<T>() : items;
	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		if (index >= 0 && index < items.size()) {
			return items.get(index);
		}
		return null;
	}

	@Override
	public int indexOf(Object item) {
		return items.indexOf(item);
	}
}
