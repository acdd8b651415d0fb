/*
 * Serializable holder for a single count, signNum, which is 0 until it is set.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class ApplyNumBean implements Serializable{
	private int signNum;

	public int getSignNum() {
		return signNum;
	}

	public void setSignNum(int signNum) {
		this.signNum = signNum;
	}
	
}
