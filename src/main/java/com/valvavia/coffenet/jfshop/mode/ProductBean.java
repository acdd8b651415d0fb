/*
 * Serializable holder of five private product fields; the class declares no methods.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

public class ProductBean implements Serializable{

	/**
	 * 商品类表实体
	 */
	
	private String exchangeArea;
    private String icon;
	private long lastModify;
	private String pName;
	private String pStatus;
	
}
