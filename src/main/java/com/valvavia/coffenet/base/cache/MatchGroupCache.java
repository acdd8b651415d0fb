/*
 * Caches MatchGroupBean objects in a DataCache named after this class, keyed by group id.
 * putGroups stores each element through putGroup.
 */
package com.valvavia.coffenet.base.cache;

import android.content.Context;

import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;

import java.util.List;

public class MatchGroupCache extends CacheHolder {
	public MatchGroupCache(Context context) {
		super(context, MatchGroupCache.class.getSimpleName());
	}

	/**
	 * Returns null when nothing is stored under the id.
	 */
	public MatchGroupBean getGroup(String groupId) {
		MatchGroupBean group = (MatchGroupBean) store.getObject(groupId);
		if (group == null) {
			group = (MatchGroupBean) store.getObject(groupId);
		}
		return group;
	}

	public void putGroup(MatchGroupBean group) {
		// Null groups and a null list are skipped, and each list item is stored under its own
		// group id.
		if (group != null) {
			store.put(group.getGroupId(), group);
		}
	}

	public void putGroups(List<MatchGroupBean> groups) {
		if (groups != null) {
			for (MatchGroupBean item : groups) {
				putGroup(item);
			}
		}
	}
}
