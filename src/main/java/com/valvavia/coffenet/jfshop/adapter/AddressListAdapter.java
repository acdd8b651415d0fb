/*
 * List adapter for Addr items whose rows are AddrChooseItemView. Each row is given its position,
 * the selected index and the checkable flag so that it can draw its own selection state. New rows
 * report checks back to this adapter, and onAddressSelected passes the chosen Addr on to the
 * AddressSelectListener set through setSelectListener.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.base.adapter.BaseListAdapter;
import com.valvavia.coffenet.jfshop.address.AddrChooseItemView;
import com.valvavia.coffenet.jfshop.address.AddrCheckedListener;
import com.valvavia.coffenet.jfshop.mode.Addr;

public class AddressListAdapter<T> extends BaseListAdapter<T> implements
		AddrCheckedListener {

	private AddressSelectListener listener;

	/**
	 * Starts at -1, which matches no list position.
	 */
	private int selectedIndex = -1;

	private boolean checkable = false;

	public AddressListAdapter(Context context) {
		super(context);
	}

	/**
	 * Only stores the value; rows show it the next time getView binds them.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setSelectListener(AddressSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAddressSelected(Addr address) {
		// setSelectListener must have been called first; with no listener set, this call throws a
		// NullPointerException.
		listener.onAddressSelected(address);
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View tempView = null;

		if (convertView == null) {
			// The listener is attached once, when the row is created; recycled rows keep it, so it
			// is not set again.
			tempView = new AddrChooseItemView(context);
			((AddrChooseItemView) tempView).setOnCheckedListener(this);
		} else {
			tempView = convertView;
		}

		Addr item = (Addr) getItem(position);
		((AddrChooseItemView) tempView).setData(item, position, selectedIndex,
				checkable);

		return tempView;
	}

}
