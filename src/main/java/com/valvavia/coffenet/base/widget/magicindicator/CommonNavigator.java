/*
 * Builds the title row and the indicator from its adapter, and rebuilds them when the adapter
 * changes or reports new data, but only after MagicIndicator has attached it. Each layout collects
 * the titles' bounds and passes them to the indicator, then replays the last position. Page
 * callbacks forwarded by MagicIndicator update currentIndex and currentOffset, blend the two
 * titles around a scroll and move the indicator.
 */
package com.valvavia.coffenet.base.widget.magicindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valvavia.coffenet.base.widget.magicindicator.indicator.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of titles sharing the width equally, with the adapter's indicator drawn over them. Shown
 * inside a MagicIndicator, which passes on the pager's position.
 */
public class CommonNavigator extends FrameLayout {

	private CommonNavigatorAdapter adapter;
	private LinearLayout titleContainer;
	private PagerIndicator indicator;
	/**
	 * One entry per page index, including titles that are not Views and so get no cell.
	 */
	private final List<PagerTitle> titles = new ArrayList<PagerTitle>();
	/**
	 * The indicator keeps this same list object, so it sees the bounds refilled on each layout.
	 */
	private final List<Rect> titleBounds = new ArrayList<Rect>();
	/**
	 * Last reported position and offset, replayed to the indicator after every layout.
	 */
	private int currentIndex;
	private float currentOffset;
	/**
	 * Before attachment, adapter changes are only recorded; onAttachToMagicIndicator does the
	 * first build.
	 */
	private boolean attached;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			if (attached) {
				build();
			}
		}
	};

	public CommonNavigator(Context context) {
		super(context);
	}

	public void setAdapter(CommonNavigatorAdapter adapter) {
		// Re-registering the same observer would make DataSetObservable throw, so the same adapter
		// is a no-op.
		if (this.adapter == adapter) {
			return;
		}
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		if (attached) {
			build();
		}
	}

	public CommonNavigatorAdapter getAdapter() {
		return adapter;
	}

	public PagerTitle getPagerTitle(int index) {
		return index >= 0 && index < titles.size() ? titles.get(index) : null;
	}

	public PagerIndicator getPagerIndicator() {
		return indicator;
	}

	/** Called by MagicIndicator.setNavigator. */
	void onAttachToMagicIndicator() {
		attached = true;
		build();
	}

	void onDetachFromMagicIndicator() {
		attached = false;
	}

	private void build() {
		// Each build starts from nothing: old titles, the old indicator and their views are all
		// dropped.
		removeAllViews();
		titles.clear();
		indicator = null;
		titleContainer = new LinearLayout(getContext());
		titleContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			PagerTitle title = adapter.getTitleView(getContext(), i);
			titles.add(title);
			if (title instanceof View) {
				// Zero width with weight 1 shares the row equally: 4 titles in 400px get 100px
				// each.
				titleContainer.addView((View) title,
						new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
			}
		}
		indicator = adapter.getIndicator(getContext());
		if (indicator instanceof View) {
			addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// Keeps the index inside the new count. With 0 titles, min gives -1 and max brings it back
		// to 0.
		currentIndex = Math.max(0, Math.min(count - 1, currentIndex));
		currentOffset = 0f;
		selectTitles(currentIndex);
		// Forces onLayout so the new titles' bounds reach the indicator.
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (titleContainer == null) {
			return;
		}
		titleBounds.clear();
		for (int i = 0; i < titleContainer.getChildCount(); i++) {
			View v = titleContainer.getChildAt(i);
			// Child bounds are relative to the container, so its left edge is added to get
			// navigator coordinates.
			titleBounds.add(new Rect(titleContainer.getLeft() + v.getLeft(), v.getTop(),
					titleContainer.getLeft() + v.getRight(), v.getBottom()));
		}
		if (indicator != null) {
			// Runs after super.onLayout, so sizes are final. The indicator appears under the
			// current title without waiting for a scroll.
			indicator.onPositionDataProvide(titleBounds);
			indicator.onPageScrolled(currentIndex, currentOffset);
		}
	}

	private void selectTitles(int index) {
		int count = titles.size();
		for (int i = 0; i < count; i++) {
			if (i == index) {
				titles.get(i).onSelected(i, count);
			} else {
				titles.get(i).onDeselected(i, count);
			}
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int count = titles.size();
		if (count == 0) {
			return;
		}
		// The last title has no right neighbour, so the offset is zeroed: with 3 titles, position
		// 2 at offset 0.4 becomes 2 at 0, and the +1 below never passes the end.
		if (position < 0) {
			position = 0;
			positionOffset = 0f;
		} else if (position >= count - 1) {
			position = count - 1;
			positionOffset = 0f;
		}
		currentIndex = position;
		currentOffset = positionOffset;
		if (indicator != null) {
			indicator.onPageScrolled(position, positionOffset);
		}
		// At offset 0 the pager sits on a page and nothing is blended; onPageSelected sets the
		// plain colours.
		if (positionOffset > 0f) {
			titles.get(position).onLeave(position, count, positionOffset);
			titles.get(position + 1).onEnter(position + 1, count, positionOffset);
		}
	}

	public void onPageSelected(int position) {
		// Out-of-range positions are ignored, so selection survives a shorter rebuilt list.
		if (position < 0 || position >= titles.size()) {
			return;
		}
		selectTitles(position);
		if (indicator != null) {
			indicator.onPageSelected(position);
		}
	}

	/**
	 * Scroll state is accepted but does nothing here.
	 */
	public void onPageScrollStateChanged(int state) {
	}
}
