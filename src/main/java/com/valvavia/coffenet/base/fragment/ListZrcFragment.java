/*
 * Shows a paged ZrcListView with pull-down refresh and pull-up load-more. onCreateView inflates
 * the layout, initViews finds the list and sends item clicks to this fragment, and
 * onActivityCreated then decorates the list and starts the first load unless dataLoaded is already
 * set. reload and loadMore keep the page counter and hand it to onLoadStarted, which subclasses
 * override to fetch that page; the base version only marks data as loaded.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.zrcListview.widget.ZrcFooterView;
import com.valvavia.coffenet.base.view.zrcListview.widget.ZrcHeaderView;
import com.valvavia.coffenet.base.view.zrcListview.widget.ZrcItemClickListener;
import com.valvavia.coffenet.base.view.zrcListview.widget.ZrcListView;

public class ListZrcFragment extends BaseFragment implements ZrcItemClickListener {

    protected ZrcListView listView;
    protected int page = 0;

    /**
     * Does nothing without an attached activity, because the header and footer views need it as
     * their Context.
     */
    private void setupListView() {
        if (getActivity() == null) {
            return;
        }
        ZrcHeaderView zrcHeaderView = new ZrcHeaderView(getActivity());
        // Adding 0xFF000000 sets the alpha byte, giving opaque colors such as 0xFF0066AA.
        zrcHeaderView.setPrimaryColor(0xFF000000 + 0x000066AA);
        zrcHeaderView.setSecondaryColor(0xFF000000 + 0x0033BBEE);
        listView.setHeadable(zrcHeaderView);

        ZrcFooterView footerView = new ZrcFooterView(getActivity());
        footerView.setPrimaryColor(0xFF000000 + 0x0033BBEE);
        listView.setFootable(footerView);

        listView.setItemAnimForTopIn(R.anim.zrclist_topitem_in);
        listView.setItemAnimForBottomIn(R.anim.zrclist_bottomitem_in);

        listView.setOnRefreshStartListener(new ListZrcTopListener(this));
        listView.setOnLoadMoreStartListener(new ListZrcBottomListener(this));

    }

    /**
     * Resets to the first page, so after page 3 the next request is for page 0.
     */
    final void reload() {
        page = 0;
        onLoadStarted(page);
    }

    /**
     * Advances before loading: from page 0 the request is for page 1.
     */
    final void loadMore() {
        page++;
        onLoadStarted(page);
    }

    @Override
    protected void onLoadStarted(int page) {
        dataLoaded = true;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {

    }

    @Override
    protected void initViews() {
        listView = (ZrcListView) getView().findViewById(R.id.list);
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupListView();
        if (!dataLoaded) {
            onLoadStarted(page);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_zrclist, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
