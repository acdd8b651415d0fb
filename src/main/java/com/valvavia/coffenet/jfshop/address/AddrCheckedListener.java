package com.valvavia.coffenet.jfshop.address;

import com.valvavia.coffenet.jfshop.mode.Addr;

/**
 * 选择地址完成后的回调。
 * 
 */
public interface AddrCheckedListener {
	/**
	 * 点击选择地址事件。
     *
	 * @param address 选择后的地址。
	 */
	void onAddressSelected(Addr address);
}
