/*
 * When headers exist, wraps the adapter in HeaderAdapter, which puts numColumns cells per header
 * in front of the data so each header fills a row. Each header sits in a FullWidthLayout that
 * measures and places it across the grid's whole inner width, reaching past its own cell. The
 * column count is tracked from setNumColumns and after every measure. A change makes the wrapper
 * notify, so the rows are rebuilt.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header rows: each header added before setAdapter spans the full width and takes
 * one row (numColumns cells, the first holding the header, the rest empty). parent.getAdapter()
 * in a click listener is the wrapping adapter, whose positions count those header cells; the
 * position handed to the OnItemClickListener is shifted back by the header cells, so for a data
 * item wrapper.getItem(position + headerCells) is that item. isEmpty() follows the wrapped
 * adapter only, so the empty view shows when there is no data even with headers.
 */
public class GridViewWithHeaderAndFooter extends GridView {

	/**
	 * Header containers in order; header k occupies row k.
	 */
	private final List<View> headers = new ArrayList<View>();
	private OnItemClickListener itemClickListener;
	/** Columns the header rows are laid out for; set by setNumColumns (also while GridView's
	 * constructor reads android:numColumns, hence no initializer) and by measuring. */
	private int numColumns;

	public GridViewWithHeaderAndFooter(Context context) {
		super(context);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Must be called before setAdapter. */
	public void addHeaderView(View view) {
		// Throws once a plain adapter is set. If the HeaderAdapter wrapper is set, adding is
		// allowed and the wrapper is told to refresh.
		if (getAdapter() != null && !(getAdapter() instanceof HeaderAdapter)) {
			throw new IllegalStateException("Cannot add header view to grid -- setAdapter has already been called.");
		}
		// The FrameLayout wrapper lets the header be measured at the grid's full width.
		FrameLayout container = new FullWidthLayout(getContext());
		container.addView(view);
		headers.add(container);
		if (getAdapter() instanceof HeaderAdapter) {
			((HeaderAdapter) getAdapter()).notifyDataSetChanged();
		}
	}

	public int getHeaderViewCount() {
		return headers.size();
	}

	private int columns() {
		// Falls back to 1 while no column count is known yet, for example with auto_fit before the
		// first measure.
		return numColumns > 0 ? numColumns : 1;
	}

	@Override
	public void setNumColumns(int numColumns) {
		super.setNumColumns(numColumns);
		// AUTO_FIT and other non-positive values are not stored; onMeasure picks up the real count
		// later.
		if (numColumns > 0) {
			this.numColumns = numColumns;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With auto_fit the column count is only known after measuring; the header rows follow it.
		int measured = getNumColumns();
		if (measured > 0 && measured != numColumns) {
			// For example, auto_fit that measures 3 columns with 2 headers makes 6 header cells,
			// and the notification lays them out again.
			numColumns = measured;
			if (getAdapter() instanceof HeaderAdapter) {
				((HeaderAdapter) getAdapter()).notifyDataSetChanged();
			}
		}
	}

	int headerCellCount() {
		// Counts header cells together with their empty fillers, so 2 headers in 3 columns give 6.
		return headers.size() * columns();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Without headers, or for a null adapter, the adapter is set unwrapped, and a later
		// addHeaderView then throws.
		super.setAdapter(headers.isEmpty() || adapter == null ? adapter : new HeaderAdapter(adapter));
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		// Kept in a field and read when a click happens.
		itemClickListener = listener;
		super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Drops any header-cell position and shifts data positions down. With 6 header
				// cells, a click on position 8 is reported as 2, with the id left unchanged.
				int cells = getAdapter() instanceof HeaderAdapter ? headerCellCount() : 0;
				if (position >= cells) {
					itemClickListener.onItemClick(parent, view, position - cells, id);
				}
			}
		});
	}

	/** Measures its header at the grid's full inner width and lays it out from the grid's left edge. */
	private class FullWidthLayout extends FrameLayout {
		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Uses the grid's measured width minus its padding, which is wider than the cell width
			// GridView offers.
			int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
					- GridViewWithHeaderAndFooter.this.getPaddingLeft()
					- GridViewWithHeaderAndFooter.this.getPaddingRight();
			if (width > 0) {
				// Keeps the cell's own spec until the grid has a width.
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			// Moves the container so that its left edge lines up with the grid's left padding,
			// whatever x GridView gave the cell. A cell at left 24 with padding 16 is moved 8px to
			// the left.
			int realLeft = GridViewWithHeaderAndFooter.this.getPaddingLeft();
			if (realLeft != left) {
				offsetLeftAndRight(realLeft - left);
			}
			super.onLayout(changed, left, top, right, bottom);
		}
	}

	private class HeaderAdapter extends BaseAdapter {
		private final ListAdapter adapter;

		HeaderAdapter(ListAdapter adapter) {
			this.adapter = adapter;
			// Forwards the wrapped adapter's notifications, because the grid observes only the
			// wrapper.
			adapter.registerDataSetObserver(new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			});
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}

		@Override
		public int getCount() {
			return headerCellCount() + adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			int cells = headerCellCount();
			return position < cells ? null : adapter.getItem(position - cells);
		}

		@Override
		public long getItemId(int position) {
			int cells = headerCellCount();
			return position < cells ? -1 : adapter.getItemId(position - cells);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public boolean areAllItemsEnabled() {
			// False because the header and filler cells are disabled.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			int cells = headerCellCount();
			// Header cells are never enabled, so they can be neither clicked nor selected.
			return position >= cells && adapter.isEnabled(position - cells);
		}

		@Override
		public int getViewTypeCount() {
			// Adds one extra type for the filler cells, numbered after the wrapped adapter's
			// types.
			return adapter.getViewTypeCount() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			int cells = headerCellCount();
			if (position < cells) {
				// IGNORE_ITEM_VIEW_TYPE keeps the header views out of recycling, so a header is
				// never handed to another position. The fillers share the extra type and may be
				// recycled among themselves.
				return position % columns() == 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getViewTypeCount();
			}
			return adapter.getItemViewType(position - cells);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int cells = headerCellCount();
			if (position < cells) {
				// The row index is position divided by columns. With 3 columns, positions 3 to 5
				// belong to header 1, and position 3 returns the header itself.
				View header = headers.get(position / columns());
				if (position % columns() == 0) {
					return header;
				}
				// The other cells of a header row stay empty but as tall as the header.
				View filler = convertView != null ? convertView : new View(parent.getContext());
				filler.setVisibility(INVISIBLE);
				// Uses the header's laid-out height, which is 0 before the header's first layout.
				filler.setMinimumHeight(header.getHeight());
				return filler;
			}
			// Data positions are shifted back by the header cells. convertView comes from matching
			// view types, so the wrapped views are recycled only among data cells.
			return adapter.getView(position - cells, convertView, parent);
		}
	}
}
