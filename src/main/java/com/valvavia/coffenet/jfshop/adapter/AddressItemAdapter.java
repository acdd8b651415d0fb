/*
 * Changes AddressListAdapter so that its rows are AddrManageItemView instead of
 * AddrChooseItemView. It reuses a recycled row when one is given and binds the Addr at that
 * position with setData.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.jfshop.address.AddrManageItemView;
import com.valvavia.coffenet.jfshop.mode.Addr;

public class AddressItemAdapter<T> extends AddressListAdapter<T> {

	public AddressItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View tempView = null;

		if (convertView == null) {
			tempView = new AddrManageItemView(context);
		} else {
			tempView = convertView;
		}

		// Unlike in the parent, the selected index, the checkable flag and the check listener
		// never reach these rows.
		Addr item = (Addr) getItem(position);
		((AddrManageItemView) tempView).setData(item);

		return tempView;
	}

}
