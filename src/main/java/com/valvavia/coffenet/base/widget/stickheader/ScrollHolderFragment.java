/*
 * Fragment base that implements every ScrollHolder callback as a no-op and keeps a reference to
 * another holder, which is set from outside and cleared on detach.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class ScrollHolderFragment extends Fragment implements ScrollHolder {

	protected ScrollHolder scrollHolder;

	@Override
	public void onListScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int pagePosition) {

	}

	@Override
	public void onScrollViewScroll(ScrollView view, int x, int y, int oldX,
			int oldY, int pagePosition) {

	}

	@Override
	public void onHeaderOffsetChanged(int offsetPx, int oldOffset) {

	}

	public void setScrollHolder(ScrollHolder scrollHolder) {
		this.scrollHolder = scrollHolder;
	}

	@Override
	public void onDetach() {
		// Cleared before super.onDetach, so a detached fragment keeps no reference to the holder
		// it was given.
		scrollHolder = null;
		super.onDetach();
	}

}
