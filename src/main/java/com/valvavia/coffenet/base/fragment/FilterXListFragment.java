/*
 * Sets up a filterable, paged list screen: it binds the title bar, a swipe-to-refresh layout and a
 * list whose empty view is an error view, and it builds area, distance and sort tab views. All
 * loading goes through one hook: loadFirstPage and loadNextPage set the shared page counter and
 * then call onLoadStarted, which subclasses override to fetch that page. A swipe posts a
 * FilterXListDirectionTask after 500 ms. The error view's reload action clears its status and
 * restarts from page 0.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.expandtabview.AreaTabView;
import com.valvavia.coffenet.base.view.expandtabview.DistanceTabView;
import com.valvavia.coffenet.base.view.expandtabview.ExpandTabView;
import com.valvavia.coffenet.base.view.expandtabview.SortTabView;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

import java.util.ArrayList;

public class FilterXListFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, ErrorViewListener, OnRefreshListener {

    /**
     * Zero-based index of the page last requested; loadFirstPage resets it to 0, loadNextPage adds
     * 1, and both pass it to onLoadStarted.
     */
    protected int page = 0;
    protected TextView titleText;
    protected ListView listView;

    public DistanceTabView distanceMenu;

    public AreaTabView categoryMenu;

    protected ExpandTabView expandTabView;

    public SortTabView sortMenu;

    public ArrayList<View> views = new ArrayList();

    protected ImageView searchButton;

    protected ImageView backButton;

    public ErrorViewV2 errorView;

    protected SwipyRefreshLayout refreshLayout;

    @Override
    protected void onLoadStarted(int i) {
        // The base version only sets dataLoaded, so onActivityCreated will not call it again.
        // Subclasses override it to fetch page i.
        dataLoaded = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_filterlist, null);
    }

    /**
     * Built when the fragment is constructed, so it posts to the looper of that thread; onRefresh
     * uses it to delay refresh work.
     */
    private Handler handler = new Handler();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Guards against loading again when the activity is recreated or re-attached after a load
        // has already been started.
        if (!dataLoaded) {
            onLoadStarted(page);
        }
    }

    /**
     * Every lookup goes through getView(), so this must run only once the layout from onCreateView
     * exists. The three tab views are created here but are not added to expandTabView in this
     * class.
     */
    @Override
    protected void initViews() {
        // 页面 头View
        titleText = (TextView) getView().findViewById(R.id.title_bar_text);
        titleText.setText(R.string.title_near_coffenet);

        expandTabView = (ExpandTabView) getView().findViewById(R.id.menu);
        backButton = (ImageView) getView().findViewById(R.id.title_bar_left);
        searchButton = (ImageView) getView().findViewById(R.id.title_bar_right);

        searchButton.setImageResource(R.drawable.icon_search);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // 页面 内容View
        refreshLayout = (SwipyRefreshLayout) getView().findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
        listView = (ListView) getView().findViewById(R.id.list);
        listView.setOnItemClickListener(this);

        categoryMenu = new AreaTabView(getActivity());
        distanceMenu = new DistanceTabView(getActivity());
        sortMenu = new SortTabView(getActivity());

        errorView = (ErrorViewV2) getView().findViewById(R.id.error_view);
        // While the list's adapter is missing or empty, the list hides itself and shows the error
        // view instead.
        listView.setEmptyView(errorView);

        // The error view's reload action calls onReload below.
        errorView.setReloadListener(this);
    }

    @Override
    public void onClick(View v) {
        // Does nothing else here; any handler that overrides it can keep this guard, because a
        // detached fragment has no activity to start screens from.
        if (getActivity() == null) {
            return;
        }
    }

    /**
     * 第一页
     */
    public void loadFirstPage() {
        // Resetting page before the call makes the hook always receive 0, e.g. after pages 0 to 3
        // were loaded.
        page = 0;
        onLoadStarted(page);
    }

    /**
     * 下一页
     */
    public void loadNextPage() {
        // There is no upper bound; from page 2 this requests page 3, and the caller must decide
        // when no more pages exist.
        page++;
        onLoadStarted(page);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 延迟执行刷新任务
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The task gets this fragment and the swipe direction unchanged and runs on the handler's
        // thread 500 ms later; each swipe posts a new task.
        handler.postDelayed(new FilterXListDirectionTask(this, direction), 500);
    }

    /**
     * 停止刷新任务
     */
    public void stopRefresh() {
        // listView is set together with refreshLayout in initViews, so a non-null listView means
        // refreshLayout is set too.
        if (listView != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onReload() {
        // The status is cleared first, then the counter is reset and the first page is requested
        // through onLoadStarted.
        errorView.clearStatus();
        loadFirstPage();
    }
}
