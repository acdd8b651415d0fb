/*
 * Base for the navigator's content source. Subclasses give the count, one title per index and the
 * indicator, and call notifyDataSetChanged to make every registered navigator rebuild.
 */
package com.valvavia.coffenet.base.widget.magicindicator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.valvavia.coffenet.base.widget.magicindicator.indicator.PagerIndicator;

/**
 * Supplies a CommonNavigator with its titles and its indicator. getIndicator returns a View that
 * implements PagerIndicator (or null for none); getTitleView a View that implements PagerTitle.
 */
public abstract class CommonNavigatorAdapter {

	/**
	 * Holds the registered navigators' observers; the register methods below pass straight through
	 * to it.
	 */
	private final DataSetObservable observable = new DataSetObservable();

	public abstract int getCount();

	public abstract PagerTitle getTitleView(Context context, int index);

	public abstract PagerIndicator getIndicator(Context context);

	/** Makes the navigator rebuild its titles and indicator. */
	public final void notifyDataSetChanged() {
		// Each attached CommonNavigator runs build again, discarding its current titles and
		// indicator.
		observable.notifyChanged();
	}

	public final void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	public final void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
