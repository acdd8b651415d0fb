/*
 * Serializable holder for one integer score, read only through getScore.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

/**
 * 积分余额（战豆）
 */
public class ScoreBean implements Serializable {

	private int score;

	public int getScore() {
		return score;
	}
}
