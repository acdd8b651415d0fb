/*
 * Callback through which AddressListAdapter passes on the Addr that a row reports as chosen.
 */
package com.valvavia.coffenet.jfshop.adapter;

import com.valvavia.coffenet.jfshop.mode.Addr;

public interface AddressSelectListener {

	public void onAddressSelected(Addr address);

}
