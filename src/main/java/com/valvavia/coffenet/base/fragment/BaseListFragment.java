/*
 * Base for list screens. It inflates a layout holding a ListView and a SwipeRefreshLayout, sends
 * item clicks to this fragment and pull-to-refresh to a BaseListRefreshListener, then starts
 * loading. refreshData resets pageIndex to 0 before asking for a load, while the first load uses
 * the initial value 1.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvavia.coffenet.R;

public class BaseListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    protected int pageIndex = 1;

    protected ListView listView;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onLoadStarted(int pageIndex) {
        dataLoaded = true;
    }

    @Override
    protected void initViews() {
        // getView() must be non-null here, so this only works after onCreateView has returned the
        // layout.
        listView = ((ListView) getView().findViewById(R.id.list));
        refreshLayout = ((SwipeRefreshLayout) getView().findViewById(R.id.swipe_layout));
        refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        listView.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new BaseListRefreshListener(this));
    }

    @Override
    protected void loadData() {

    }

    protected void refreshData() {
        pageIndex = 0;
        onLoadStarted(pageIndex);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onLoadStarted comes after initViews so the list and refresh layout exist when loading
        // begins.
        initViews();
        onLoadStarted(pageIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_list, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
