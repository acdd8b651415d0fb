/*
 * Shows a bar's player ranking as a paged list filtered by two drop-down menus, one for rank type
 * and one for period. The bar uid and gid come from the intent. loadRank sends them with the
 * period taken from menuIndex, the rank type taken from pageIndex and the page number held in the
 * inherited selectedIndex. Menu picks, a top pull and the error view's reload restart at page 0,
 * while a pull from the other end asks for the next page. Tapping a row opens that player's role
 * detail.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.jayfang.dropdownmenu.DropDownMenu;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.FilterListActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.api.BaseDataList;
import com.valvavia.coffenet.base.api.BaseListRequest;
import com.valvavia.coffenet.base.api.ResponseError;
import com.valvavia.coffenet.base.view.errorview.ErrorViewListener;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.coffenet.adapter.BarRankAdapter;
import com.valvavia.coffenet.coffenet.bean.BarRankBean;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.ArrayList;
import java.util.List;

public class CoffenetRankActivity extends FilterListActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ErrorViewListener,
        OnRefreshListener {

    /**
     * Row picked in the period menu: 0 month, 1 week, 2 day.
     */
    int menuIndex = 0;
    String barUid;
    String barGid;
    BarRankAdapter rankAdapter;
    ErrorViewV2 errorView;
    /**
     * Row picked in the rank-type menu, not a page number; the page is kept in selectedIndex.
     */
    int pageIndex;
    /**
     * Created with the activity, so delayed refresh work runs on the main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and adapter must exist before readIntentExtras runs, because its loadRank uses
        // them.
        initUi();
        readIntentExtras();

    }

    final void updateRanks(List<BarRankBean> data, int pageIndex) {
        rankAdapter.updateItems(data, pageIndex);
    }

    private void initUi() {
        configMenu();
        setBackButton();
        setTitle(R.string.event_rank);
        errorView = (ErrorViewV2) findViewById(R.id.error_view);
        rankAdapter = new BarRankAdapter(this, new ArrayList<BarRankBean>());
        listView.setAdapter(rankAdapter);
        listView.setEmptyView(errorView);
        errorView.setReloadListener(this);
        listView.setOnItemClickListener(this);
        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);
    }

    private void readIntentExtras() {
        barUid = getIntent().getStringExtra(getDataKey());
        barGid = getIntent().getStringExtra("barGid");
        loadRank();
    }

    /**
     * 咖啡馆的排行
     */
    final void loadRank() {
        // This field (the rank type picked in the first menu) plus one is sent, with 4 and 5
        // swapped and other values passed through.
        int pageIndex = this.pageIndex + 1;
        // Rows 0 to 2 send 1 to 3, row 3 ("皮肤数") sends 5, row 4 sends 4 and row 5 sends 6.
        if (pageIndex == 4) {
            pageIndex = 5;
        } else if (pageIndex == 5) {
            pageIndex = 4;
        }
        errorView.showLoadingIfHidden(refreshLayout);
        // The request carries the bar ids, the period text, the mapped type, the page number and
        // the fixed number 20.
        ApiRequests.rankList(barUid, barGid, currentPeriod(), pageIndex, selectedIndex, 20).execute(new BaseListRequest.Callback<BarRankBean>() {
            @Override
            public void onFailure(ResponseError responseError) {
                // Only a failed first page shows the no-data tip; failures on later pages leave
                // the list as it is.
                if (selectedIndex == 0) {
                    errorView.setImageViewResource(R.drawable.error_no_data2);
                    errorView.showErrorTip(getString(R.string.common_no_data));
                }
            }

            @Override
            public void onList(BaseDataList<BarRankBean> response) {
                List<BarRankBean> data = response.getData();
                // An empty or null first page is passed to the adapter as page 0 and shows the
                // no-data tip, while an empty later page changes nothing. Non-empty data goes to
                // the adapter with the current page number.
                if (data == null || data.size() == 0) {
                    if (selectedIndex == 0) {
                        updateRanks(data, 0);
                        errorView.setImageViewResource(R.drawable.error_no_data2);
                        errorView.showErrorTip(getString(R.string.common_no_data));
                    }
                } else {
                    updateRanks(data, selectedIndex);
                }
            }

            @Override
            public void onFinish() {
                // Runs after either outcome, so the loading view and the refresh spinner stop
                // after every request.
                super.onFinish();
                errorView.stopLoading();
                stopRefreshing();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The role detail receives a role that carries only the row's name and server name.
        BarRankBean item = (BarRankBean) parent.getAdapter().getItem(position);
        GameRoleBean role = new GameRoleBean();
        role.setName(item.getName());
        role.setSvrName(item.getSvrName());
        Intent intent = new Intent(this, GameRoleDetailActivity.class).putExtra("GameRoleBean",
                role);
        startActivity(intent);
    }

    @Override
    protected List<String[]> getFilterOptions() {
        // The six rank types set pageIndex by their row, and the periods keep the order that
        // currentPeriod maps from menuIndex.
        List<String[]> f = new ArrayList<>();
        String[] filterOnes = new String[]{"段位", "杀敌数", "胜场数", "皮肤数", "乱斗胜场数", "助攻数"};
        String[] filterTwos = new String[]{"本月", "本周", "今日"};
        f.add(filterOnes);
        f.add(filterTwos);
        return f;
    }

    @Override
    protected String[] getFilterTitles() {
        // The default titles are the first entry of each list, which matches the starting value 0
        // of pageIndex and menuIndex.
        return new String[]{"段位", "本月"};
    }

    /**
     * Restarts at page 0 and is used by a top pull and by the error view's reload.
     */
    public void initViews() {
        selectedIndex = 0;
        loadRank();
    }

    public void loadMore() {
        selectedIndex += 1;
        loadRank();
    }

    private String period;

    /**
     * A row other than 0 to 2 keeps the last period. period is null before the first call, but
     * menuIndex starts at 0, so the first request sends "month".
     */
    private String currentPeriod() {
        switch (menuIndex) {
            case 0:
                period = "month";
                break;
            case 1:
                period = "week";
                break;
            case 2:
                period = "day";
                break;
        }
        return period;
    }

    private void configMenu() {
        // Two menus, one for each list that getFilterOptions returns.
        dropMenu.setmMenuCount(2);
        dropMenu.setmShowCount(6);
        dropMenu.setShowCheck(true);
        dropMenu.setmMenuTitleTextSize(16);
        // 菜单标题字体颜色和大小
        dropMenu.setmMenuTitleTextColor(Color.parseColor("#777777"));
        dropMenu.setmMenuListTextSize(16);
        // 下拉列表字体大小和颜色
        dropMenu.setmMenuListTextColor(Color.BLACK);
        // 菜单背景颜色
        dropMenu.setmMenuBackColor(Color.parseColor("#eeeeee"));
        // 菜单按下后颜色
        dropMenu.setmMenuPressedBackColor(Color.WHITE);
        dropMenu.setmMenuPressedTitleTextColor(Color.BLACK);
        // 设置下拉打勾图标;
        dropMenu.setmCheckIcon(R.drawable.ico_make);
        // 上下箭头图标;
        dropMenu.setmUpArrow(R.drawable.arrow_up);
        dropMenu.setmDownArrow(R.drawable.arrow_down);
        dropMenu.setDefaultMenuTitle(getFilterTitles());
        dropMenu.setShowDivider(false);
        dropMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        dropMenu.setmMenuListSelectorRes(R.color.white);
        // 设置箭头与菜单字的距离
        dropMenu.setmArrowMarginTitle(20);

        // 设置监听
        dropMenu.setMenuSelectedListener(new DropDownMenu.OnMenuSelectedListener() {

            @Override
            public void onSelected(View item, int row, int col, int position) {
                // A selection reloads from page 0 for either column: column 0 picks the rank type
                // (and the score column), column 1 the period.
                if (col == 0) {
                    pageIndex = row;
                    rankAdapter.setSortMode(row);
                } else {
                    menuIndex = row;
                }
                selectedIndex = 0;
                switch (col) {
                    case 0:
                        loadRank();
                        break;
                    case 1:
                        loadRank();
                        break;
                }
            }
        });

        // 设置菜单内容
        dropMenu.setmMenuItems(getFilterOptions());
        dropMenu.setIsDebug(false);
    }

    private SwipyRefreshLayout refreshLayout;

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh(final SwipyRefreshLayoutDirection direction) {
        // Waits one second before loading. TOP restarts at page 0 and any other direction loads
        // the next page.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    initViews();
                } else {
                    loadMore();
                }
            }
        }, 1000);
    }

    @Override
    public void onReload() {
        // Clears the error view's state before reloading from page 0.
        errorView.clearStatus();
        initViews();
    }
}
