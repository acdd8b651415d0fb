/*
 * Paged list of bars in one of two modes. Match mode, when fromTag is "match", lists bars open for
 * a match id. Nearby mode filters by area (bizId) and sort (sortKey). SearchRepository gets this
 * fragment as its view; it fetches pages and game roles, and its results come back through
 * showList, showLoadedList, showLoadError and setRole. Page 0 replaces the adapter's items and
 * later pages append. Tapping an item opens the bar detail screen.
 */
package com.valvavia.coffenet.coffenet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.fragment.FilterXListFragment;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.coffenet.activity.CoffenetDetailActivityV3;
import com.valvavia.coffenet.coffenet.activity.CoffenetSerchActivity;
import com.valvavia.coffenet.coffenet.adapter.PCoffenetAdapter;
import com.valvavia.coffenet.coffenet.apply.CoffenetListView;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.coffenet.search.SearchRepository;
import com.valvavia.coffenet.coffenet.search.SearchRepositoryApi;
import com.valvavia.coffenet.dictionary.DictionaryManager;
import com.valvavia.coffenet.dictionary.bean.BizBean;
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CoffenetListFragment extends FilterXListFragment implements View.OnClickListener, CoffenetListView {

    /**
     * fromTag, matchId, searchService and adapter are set in onActivityCreated, before the base
     * class's own setup runs.
     */
    SearchRepositoryApi searchService;
    PCoffenetAdapter<PCoffenetBean> adapter;
    private String fromTag;
    private String matchId;
    private GameRoleBean role;

    /**
     * Called by every filter listener. It resets to page 0, so the next showList replaces the
     * items instead of appending. In nearby mode the area (bizId) and the sort (sortKey) picked so
     * far are both sent.
     */
    final void onFilterSelected(View view, String id, String value) {
        if (getActivity() != null) {
            expandTabView.dismissPopup();
            // sortMenu is not in views, so its selections give -1 and leave the tab titles
            // unchanged.
            int position = indexOfView(view);
            if (position >= 0 && !expandTabView.getTitle(position).equals(value)) {
                expandTabView.setButtonText(value, position);
            }
            page = 0;
            if (!TextUtils.isEmpty(fromTag) && fromTag.equals("match")) {
                searchService.loadPage(getActivity(), page, matchId);
            } else {
                searchService.loadNearby(getActivity(), page, bizId, null, sortKey);
            }
            Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches by reference, not by equals, and returns -1 for a view that is not a tab.
     */
    private int indexOfView(View view) {
        int result = -1;
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) == view) {
                result = i;
                break;
            }
        }
        return result;
    }


    /**
     * The listener class names do not follow the menus: sortMenu gets BizFilterListener,
     * categoryMenu gets AreaFilterListener and distanceMenu gets SortFilterListener.
     */
    private void initFilterListeners() {
        sortMenu.setOnSelectListener(new BizFilterListener(this));
        categoryMenu.setOnSelectListener(new AreaFilterListener(this));
        distanceMenu.setOnSelectListener(new SortFilterListener(this));
    }

    /**
     * Tab 0 is categoryMenu and tab 1 is distanceMenu. The placeholder titles are replaced at once by
     * each popup's own text.
     */
    private void initFilterViews() {
        views.add(categoryMenu);
        views.add(distanceMenu);
        ArrayList<String> list = new ArrayList<>();
        list.add("全部网吧");
        list.add("智能筛选");
        expandTabView.setItems(list, views);
        expandTabView.setButtonText(categoryMenu.getShowText(), 0);
        expandTabView.setButtonText(distanceMenu.getShowText(), 1);
        if (getActivity() != null) {
            String str = DictionaryManager.getInstance(getActivity()).getValue("DICTIONARY_BIZ_SUB");
            try {
                // If the dictionary JSON fails to parse, the error is printed and categoryMenu gets
                // no data, but the listeners are still attached.
                List<BizBean> list2 = CommonUtils.parseJsonList(BizBean.class, str);
                if (list2 != null) {
                    list2.add(0, buildNearbyArea());
                    categoryMenu.setData(list2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            initFilterListeners();
        }
    }

    /**
     * The entry is inserted first in the area list. It holds a single child whose show name is
     * ALL.
     */
    private BizBean buildNearbyArea() {
        BizBean result = new BizBean();
        result.setAreaName("附近");
        List<BizBean> list = new ArrayList<>();
        BizBean bean = new BizBean();
        bean.setAreaName("全部");
        bean.setAreaShowName("ALL");
        list.add(bean);
        result.setSub(list);
        return result;
    }

    /**
     * Sent unchanged with every nearby page load until AreaFilterListener or SortFilterListener
     * overwrites them.
     */
    int bizId = 0;
    String sortKey = null;

    @Override
    protected void onLoadStarted(int type) {
        // type is passed where the page number goes. Game roles are also requested again on every
        // load.
        if (getActivity() != null) {
            errorView.showLoadingIfHidden(refreshLayout);
            if (!TextUtils.isEmpty(fromTag) && fromTag.equals("match")) {
                searchService.loadPage(getActivity(), type, matchId);
            } else {
                searchService.loadNearby(getActivity(), type, bizId, null, sortKey);
            }
            searchService.loadGameRoles(getActivity());
            super.onLoadStarted(type);
        }
    }

    @Override
    public void setRole(GameRoleBean mRole) {
        role = mRole;
        if (role != null && adapter != null) {
            adapter.setGameRole(role);
        }
    }

    @Override
    public void showList(List<PCoffenetBean> list) {
        // An empty result on page 0 clears the list and shows the empty state. On later pages it
        // keeps the existing items.
        if (page == 0) {
            adapter.setItems(list);
        } else {
            adapter.addItems(list);
        }
        if (adapter.getCount() == 0) {
            errorView.showErrorState(1);
        } else {
            errorView.clearStatus();
        }
        stopRefresh();
    }

    @Override
    public void showLoadedList(List<PCoffenetBean> list) {
        // Same as showList, but it first closes the loading dialog and stops refreshing before the
        // empty-state check.
        CommonUtils.dismissDialog();
        if (page == 0) {
            adapter.setItems(list);
        } else {
            adapter.addItems(list);
        }
        stopRefresh();
        if (adapter.getCount() == 0) {
            errorView.showErrorState(1);
        } else {
            errorView.clearStatus();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.list_selector);
        initFilterViews();
        // fromTag must be non-null here, unlike the isEmpty-guarded checks elsewhere. Match mode
        // hides search and uses a fixed title.
        if (fromTag.equals("match")) {
            searchButton.setVisibility(View.GONE);
            titleText.setText("可报名网吧");
        }
    }

    @Override
    public void showLoadError() {
        // Uses a different error state code from the empty-list state in showList.
        errorView.showErrorState(2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Arguments must be present; the mode comes from the base data key and the match id from
        // "matchId".
        Bundle bundle = getArguments();
        fromTag = (String) bundle.get(getDataKey());
        matchId = bundle.getString("matchId");
        searchService = new SearchRepository(this);
        // An existing adapter is kept, so items and the role it already holds survive this call.
        if (adapter == null) {
            adapter = new PCoffenetAdapter<>(getActivity(), fromTag, matchId);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            switch (v.getId()) {
                case R.id.title_bar_left:
                    getActivity().finish();
                    break;
                case R.id.title_bar_right:
                    // Passes fromTag on so the search screen knows the mode.
                    startActivity(new Intent(getActivity(), CoffenetSerchActivity.class).putExtra(getDataKey(), fromTag));
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Reads the item through the list's own adapter, so position is resolved by the same
            // adapter the list uses.
            PCoffenetBean bar = (PCoffenetBean) parent.getAdapter().getItem(position);
            if (bar != null) {
                Intent i = new Intent();
                i.putExtra(getDataKey(), bar);
                i.putExtra("from", fromTag);
                // role may still be null if no game role has been loaded yet.
                i.putExtra("role", role);
                i.setClass(activity, CoffenetDetailActivityV3.class);
                // Only match mode adds the match id and asks for a result with request code 1.
                if (!TextUtils.isEmpty(fromTag) && fromTag.equals("match")) {
                    i.putExtra("matchId", matchId);
                    startActivityForResult(i, 1);
                } else {
                    startActivity(i);
                }
            }
        }
    }
}
