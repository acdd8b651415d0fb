/*
 * Packages a list and a Context into a Runnable, so that handing the list to MatchGroupCache
 * happens only when and where run is called.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;

import com.valvavia.coffenet.base.cache.MatchGroupCache;

import java.util.List;

class ListSaveTask implements Runnable {

	private final Context context;
	private final List items;
	final MatchGroupCallback owner;

	ListSaveTask(MatchGroupCallback matchGroupCallback,
			Context context, List items) {
		this.owner = matchGroupCallback;
		this.context = context;
		this.items = items;
	}

	@Override
	public void run() {
		// A new cache object is built from the stored context on each run, and it receives the
		// whole list in one putGroups call.
		new MatchGroupCache(context).putGroups(items);
	}
}
