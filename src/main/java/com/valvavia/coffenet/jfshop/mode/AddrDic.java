/*
 * Read-only dictionary entry: id and name have getters only, and toString returns the name, null
 * when unset.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

/**
 * 地址字典项（省、市或区县）。toString 给出名称，供滚轮显示。
 */
public class AddrDic implements Serializable {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
