/*
 * Adds two loading states to ListView, refreshing and loadingMore, and ends both together when the
 * current adapter fires onChanged or onInvalidated. A refresh starts from startRefresh or from a
 * downward drag while the first row shows. Load-more is armed once by startLoadMore and then
 * starts each time scrolling settles on the last position. The scroll listener installed in init
 * drives both load-more and the row animations, so any other setOnScrollListener call would
 * replace it and stop both.
 */
package com.valvavia.coffenet.base.view.zrcListview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView with a refresh header and a load-more footer. startRefresh (or pulling down at the
 * top) starts a refresh; after startLoadMore, scrolling to the last row loads more. Each start
 * goes to its RefreshListener and ends when the adapter reports changed data. Rows that scroll in
 * at the top or bottom play the animations given by setItemAnimForTopIn / setItemAnimForBottomIn.
 */
public class ZrcListView extends ListView {

    /**
     * The header and footer currently added to the list, kept so that a later setHeadable or
     * setFootable can remove the old one first.
     */
    private ZrcHeaderView headerView;
    private ZrcFooterView footerView;
    /**
     * Separate listeners for the two start events. Either may be null, and then a start only shows
     * the indicator.
     */
    private RefreshListener refreshListener;
    private RefreshListener loadMoreListener;
    /**
     * Animation resource ids. The value 0 turns the matching animation off, as checked in
     * animateEnteringRows.
     */
    private int topInAnim;
    private int bottomInAnim;

    /**
     * finishLoading clears refreshing and loadingMore together. In the shown code loadMoreEnabled
     * is never cleared once startLoadMore sets it.
     */
    private boolean refreshing;
    private boolean loadMoreEnabled;
    private boolean loadingMore;

    /**
     * The visible range seen by the previous onScroll. The value -1 means there is none yet, so
     * the first scroll callback animates nothing.
     */
    private int lastFirst = -1;
    private int lastLast = -1;
    /**
     * Raw Y of an ACTION_DOWN that began while the first row showed, or -1 when the current
     * gesture cannot start a refresh.
     */
    private float downY = -1;

    /**
     * setAdapter registers this on the current adapter. Any data change ends refresh and load-more
     * alike, so the adapter's owner ends loading by calling notifyDataSetChanged or
     * notifyDataSetInvalidated.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            finishLoading();
        }

        @Override
        public void onInvalidated() {
            finishLoading();
        }
    };

    public ZrcListView(Context context) {
        super(context);
        init();
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZrcListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Installed once, during construction.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a scroll by the user that ends on the last row loads more.
                if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
                        && getLastVisiblePosition() >= getCount() - 1) {
                    // getCount includes header and footer rows. With 10 data rows, a header and a
                    // footer, this runs once the last visible position reaches 11, which is when
                    // the footer is on screen.
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int total) {
                // Passes the last visible position inclusively. For example, first 5 with 4
                // visible rows gives rows 5 to 8.
                animateEnteringRows(first, first + visibleCount - 1);
            }
        });
    }

    /**
     * Replaces any previous header. If a refresh is already running, the new header shows that
     * state at once.
     */
    public void setHeadable(ZrcHeaderView header) {
        if (headerView != null) {
            removeHeaderView(headerView);
        }
        headerView = header;
        // isSelectable false keeps the header out of item clicks and selection.
        addHeaderView(header, null, false);
        if (refreshing) {
            header.show("正在刷新...", true);
        }
    }

    /**
     * Replaces any previous footer. The new footer stays hidden until the next loadMore.
     */
    public void setFootable(ZrcFooterView footer) {
        if (footerView != null) {
            removeFooterView(footerView);
        }
        footerView = footer;
        addFooterView(footer, null, false);
    }

    public void setItemAnimForTopIn(int anim) {
        topInAnim = anim;
    }

    public void setItemAnimForBottomIn(int anim) {
        bottomInAnim = anim;
    }

    public void setOnRefreshStartListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreStartListener(RefreshListener listener) {
        loadMoreListener = listener;
    }

    /**
     * A null listener clears the click listener. The position counts header rows, so with a header
     * the first data row is 1.
     */
    public void setOnItemClickListener(final ZrcItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(ZrcListView.this, view, position, id);
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Moves dataObserver from the previous adapter to the new one, so that only the current
        // adapter's changes end loading.
        ListAdapter old = getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    /**
     * Shows the header and tells the refresh listener. The listener is called from the message
     * queue, so one set right after this call still gets it.
     */
    public void startRefresh() {
        // A second call while refreshing is ignored, so the listener fires once per refresh.
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.show("正在刷新...", true);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onStart();
                }
            }
        });
    }

    /**
     * Turns load-more on: from now on reaching the last row loads more.
     */
    public void startLoadMore() {
        loadMoreEnabled = true;
    }

    private void loadMore() {
        // Refresh takes priority: no load-more starts during a refresh, and a second trigger
        // during a load is dropped. Unlike startRefresh, this calls the listener synchronously
        // from the scroll callback.
        if (!loadMoreEnabled || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        if (footerView != null) {
            footerView.show("正在加载...", true);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onStart();
        }
    }

    /**
     * Runs on any adapter change. So data that arrives for a load-more also ends a refresh, and
     * data that arrives for a refresh also ends a load-more.
     */
    private void finishLoading() {
        refreshing = false;
        loadingMore = false;
        if (headerView != null) {
            headerView.hide();
        }
        if (footerView != null) {
            footerView.hide();
        }
    }

    /**
     * Compares the new range with the previous one. A smaller first position means a row entered
     * at the top, and a larger last position means a row entered at the bottom. For example, range
     * 3..8 followed by 2..7 plays topInAnim on child 0. Only the edge child is animated, even when
     * a fast scroll brings in several rows at once.
     */
    private void animateEnteringRows(int first, int last) {
        if (getChildCount() > 0 && lastFirst >= 0) {
            if (topInAnim != 0 && first < lastFirst) {
                getChildAt(0).startAnimation(AnimationUtils.loadAnimation(getContext(), topInAnim));
            }
            if (bottomInAnim != 0 && last > lastLast) {
                getChildAt(getChildCount() - 1).startAnimation(AnimationUtils.loadAnimation(getContext(), bottomInAnim));
            }
        }
        lastFirst = first;
        lastLast = last;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A pull down of more than 60dp while the first row shows starts a refresh.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a gesture that begins with adapter position 0 on screen can refresh.
                // Anywhere else, the value -1 disables it.
                downY = getFirstVisiblePosition() == 0 ? ev.getRawY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // 60dp in pixels. At density 2 the finger must travel more than 120px downward.
                float pull = 60 * getResources().getDisplayMetrics().density;
                // The first row must still be visible when the finger lifts, and the raw Y
                // difference must exceed the threshold.
                if (downY >= 0 && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > pull) {
                    startRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
            default:
                break;
        }
        // Always passes the event on, so the drag also scrolls the list as usual.
        return super.onTouchEvent(ev);
    }
}
