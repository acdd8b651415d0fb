/*
 * Wraps a leaderboard page as a serializable holder for a list of MatchRankBean rows, which stays
 * null until set.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;
import java.util.List;

public class MatchRankListBean implements Serializable {

	private List<MatchRankBean> content;

	public List<MatchRankBean> getContent() {
		return content;
	}

	public void setContent(List<MatchRankBean> content) {
		this.content = content;
	}
}
