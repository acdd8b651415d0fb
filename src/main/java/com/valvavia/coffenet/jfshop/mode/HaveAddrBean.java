/*
 * Carries a single string answer to whether a shipping address already exists; no conversion to
 * boolean happens here.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

/**
 * 是否已有收货地址
 */
public class HaveAddrBean implements Serializable{
	
	private static final long serialVersionUID = -9047729447484289417L;
	private String haveShipAddress;
	
	
	public String getHaveShipAddress() {
		return haveShipAddress;
	}

	public void setHaveShipAddress(String haveShipAddress) {
		this.haveShipAddress = haveShipAddress;
	}	
}
