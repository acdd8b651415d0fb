/*
 * Screen showing one match's detail. onCreate inflates the layout, binds the views, reads the
 * BattleBean, role name and server name from the Intent, then calls loadBattle. loadBattle shows a
 * loading indicator and requests the detail for the bean's game id, handing this activity to
 * BattleDetailCallback. showDetail renders a BattleDetailList: it fills in start time, duration
 * and mode, adds one BattleItemView per player to the win and lose layouts, and sets each team's
 * totals. It relies on views that initViews has already bound.
 */
package com.valvavia.coffenet.gamedata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;

public class BattleDetailActivity extends BaseActivity implements
        View.OnClickListener {
    protected final int winCode = 0;
    protected final int loseCode = 1;


    private TextView startTimeView;//游戏开始时间
    private TextView durationView;//战斗时长
    private TextView modeView;//游戏模式
    private LinearLayout winLayout;//赢的队伍
    private LinearLayout loseLayout;//输的队伍
    private KillAndDeadAndAssistsView winKillView;
    private KillAndDeadAndAssistsView loseKillView;
    private View rootView;

    private BattleBean battle;
    String roleName;
    private String serverName;

    private boolean loaded = false;
    private boolean refreshing = false;
    private boolean paused = false;


    private void initViews() {
        setTitleText(getString(R.string.battle_info));
        setBackButton();
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        durationView = (TextView) findViewById(R.id.tv_duration);
        modeView = (TextView) findViewById(R.id.tv_modle);
        rootView = findViewById(R.id.rootview);
        winLayout = (LinearLayout) findViewById(R.id.layout_win);
        loseLayout = (LinearLayout) findViewById(R.id.layout_failed);
        winKillView = (KillAndDeadAndAssistsView) findViewById(R.id.view_kill_win);
        loseKillView = (KillAndDeadAndAssistsView) findViewById(R.id.view_kill_failed);
        // Winning totals are drawn in green_game and losing totals in red_deep.
        winKillView.setColor(getResources().getColor(R.color.green_game));
        loseKillView.setColor(getResources().getColor(R.color.red_deep));
    }

    /**
     * 查询对战详情
     */
    private void loadBattle() {
        // With no bean in the Intent, no request is made and the screen keeps its empty views.
        if (battle != null) {
            CommonUtils.showLoading(BattleDetailActivity.this);
            ApiRequests.lolGameDetail(battle.getGameId())
                    .execute(new BattleDetailCallback(BattleDetailActivity.this));
        }

    }

    /**
     * Adds views without clearing the layouts, so a second call shows every player twice. A null
     * win or lose list throws on size(). The mode text comes from the Intent's bean, which is
     * non-null whenever the call arrives through loadBattle.
     */
    public void showDetail(BattleDetailList detailBean) {
        if (detailBean != null) {
            // The start date goes through CommonUtils.formatDate with the "MM-dd HH:mm" pattern.
            startTimeView.setText(CommonUtils.formatDate(
                    detailBean.getMatch().getStartDate(), "MM-dd HH:mm"));
            // Minutes are shown with the suffix "分钟"; for example, 32 becomes "32分钟".
            durationView.setText(detailBean.getMatch().getMins() + "分钟");
            modeView.setText(battle.getTypeDes());
            for (int i = 0; i < detailBean.getWin().size(); i++) {
                BattleItemView view = new BattleItemView(BattleDetailActivity.this);
                winLayout.addView(view);
                view.setData(detailBean.getWin().get(i));
            }
            // Losers are laid out the same way as winners, one view each, in list order.
            for (int j = 0; j < detailBean.getLose().size(); j++) {
                BattleItemView view = new BattleItemView(BattleDetailActivity.this);
                loseLayout.addView(view);
                view.setData(detailBean.getLose().get(j));
            }
            //设置击杀 助攻 死亡数
            winKillView.setKill(detailBean.getAllKillsWin());
            winKillView.setDead(detailBean.getAllDethsWin());
            winKillView.setAssists(detailBean.getAllAssWin());
            loseKillView.setKill(detailBean.getAllKillsFail());
            loseKillView.setDead(detailBean.getAllDethsFail());
            loseKillView.setAssists(detailBean.getAllAssFail());
        }

    }

    /**
     * Messages sent to this screen's showToast are discarded.
     */
    @Override
    public void showToast(String msg) {
    }

    /**
     * Returns the "ServerName" extra, or null if the Intent did not carry it.
     */
    public String getServerName() {
        return serverName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battle_detail);

        initViews();
        // Extras are read after initViews and before loadBattle, because loadBattle needs battle
        // and showDetail needs the bound views.
        battle = (BattleBean) getIntent().getSerializableExtra("BattleBean");
        roleName = getIntent().getStringExtra("RoleName");
        serverName = getIntent().getStringExtra("ServerName");
        loadBattle();
    }
}
