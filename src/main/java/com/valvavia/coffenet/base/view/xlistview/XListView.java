/*
 * Tracks the vertical travel of each touch gesture in pullDistance: positive when pulled down with
 * the list at its top, negative when pulled up at its bottom. On release, travel beyond pullDelta
 * calls startRefresh or startLoadMore. Each of these sets a busy flag, changes the header or
 * footer text and notifies the listener, and stopRefresh or stopLoadMore clears the flag again.
 * Touch events are always passed on to ListView, so scrolling is unchanged.
 */
package com.valvavia.coffenet.base.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-down refresh header and a "查看更多" footer. Pulling down at the top starts
 * a refresh, pulling up at the bottom or tapping the footer loads more; both go to the
 * XListViewListener and last until stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {

    private XListViewListener listener;

    private LinearLayout headerContent;
    private TextView headerStatus;
    private TextView headerTime;
    private TextView footerText;

    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    /**
     * Busy flags: set by startRefresh and startLoadMore and cleared only by stopRefresh and
     * stopLoadMore, they keep the listener from being called twice for one load.
     */
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * -1 means no previous y is known, e.g. after the gesture ended or if the down event never
     * arrived.
     */
    private float lastY = -1;
    private float pullDistance;
    private int pullDelta;

    public XListView(Context context) {
        super(context);
        initViews(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Pull threshold of 50dp, e.g. 100px at density 2.
        pullDelta = (int) (50 * density);
        int padding = (int) (10 * density);

        // Header and footer each sit in a wrapper, so hiding the content leaves a row of no height.
        LinearLayout header = new LinearLayout(context);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerContent.setPadding(0, padding, 0, padding);
        headerStatus = new TextView(context);
        headerStatus.setText("下拉刷新");
        headerTime = new TextView(context);
        headerTime.setVisibility(View.GONE);
        headerContent.addView(headerStatus);
        headerContent.addView(headerTime);
        headerContent.setVisibility(View.GONE);
        header.addView(headerContent, new LinearLayout.LayoutParams(-1, -2));
        // Added first and as a non-selectable header, so it is list position 0.
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setText("查看更多");
        footerText.setOnClickListener(new FooterClickListener(this));
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new LinearLayout.LayoutParams(-1, -2));
        // The footer row is the last list position, which the pull-up test compares against.
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!enable) {
            // Hides the header but does not end a refresh already running; stopRefresh still has
            // to be called.
            headerContent.setVisibility(View.GONE);
        }
    }

    /**
     * Turning load-more on also shows the footer, turning it off hides it.
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides or shows the footer only; pulling up still loads more while load-more is on.
     */
    public void setFootHide(boolean hide) {
        footerText.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setFootVisible(int visibility) {
        footerText.setVisibility(visibility);
    }

    /**
     * Text shown under the header's status, e.g. the time of the last refresh.
     */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
        // Once set, the time line stays visible.
        headerTime.setVisibility(View.VISIBLE);
    }

    public void stopRefresh() {
        refreshing = false;
        headerStatus.setText("下拉刷新");
        headerContent.setVisibility(View.GONE);
    }

    public void stopLoadMore() {
        loadingMore = false;
        // Only the text is reset; the footer stays visible or hidden as it was set before.
        footerText.setText("查看更多");
    }

    final void startRefresh() {
        if (refreshing || !pullRefreshEnabled) {
            return;
        }
        refreshing = true;
        headerStatus.setText("正在刷新...");
        headerContent.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    final void startLoadMore() {
        if (loadingMore || !pullLoadEnabled) {
            return;
        }
        loadingMore = true;
        footerText.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Position 0 is the header row, so this branch runs only at the top of the list.
                // Once a pull has started it also counts moves back up, until the distance falls
                // to 0 or below.
                if (getFirstVisiblePosition() == 0 && (pullDistance > 0 || deltaY > 0)) {
                    pullDistance += deltaY;
                    // While a refresh runs, the header keeps its 正在刷新... text instead of following
                    // the finger.
                    if (pullRefreshEnabled && !refreshing) {
                        headerContent.setVisibility(pullDistance > 0 ? View.VISIBLE : View.GONE);
                        headerStatus.setText(pullDistance > pullDelta ? "松开刷新" : "下拉刷新");
                    }
                } else if (getLastVisiblePosition() == getCount() - 1 && (pullDistance < 0 || deltaY < 0)) {
                    pullDistance += deltaY;
                }
                break;
            default:
                // Up or cancel: a pull past the threshold starts the matching load.
                lastY = -1;
                // E.g. with pullDelta 100px, a 130px pull down refreshes and a 120px pull up loads
                // more; 90px either way does nothing.
                if (pullDistance > pullDelta) {
                    startRefresh();
                } else if (pullDistance < -pullDelta) {
                    startLoadMore();
                }
                // A pull that fell short, or that started no refresh, hides the header again.
                if (!refreshing) {
                    headerContent.setVisibility(View.GONE);
                }
                pullDistance = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
