/*
 * Shows one game role's profile header above a paged list of its recent battles. onCreate reads an
 * optional selected role, which controls the authorize button and the title remove button, and
 * builds the views. It then reads the role whose name and server name drive the profile request,
 * the battle requests and the battle-detail screen. fillRoleDetail fills the header from a profile
 * bean. reloadBattles and loadNextPage set pageIndex and then call loadBattles. A pull-to-refresh
 * is deferred by one second through a Handler.
 */
package com.valvavia.coffenet.gamedata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.LolServer;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.OnRefreshListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.dictionary.DictionaryManager;
import com.valvavia.coffenet.dictionary.bean.LolDictionaryBean;
import com.valvavia.coffenet.user.activity.AuthRoleActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class GameRoleDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        OnRefreshListener {

    private MImageView roleIconView;
	private MImageView rankImageView;
	TextView roleNameView;
	TextView fightingCapacityView;
	TextView rankView;
	TextView matchVictoryView;
	TextView matchWinsView;
	TextView rankVictoryView;
	TextView rankWinsView;
	TextView serverNameView;
	TextView authRoleButton;

    private ListView battleListView;
	BattleRecordAdapter battleAdapter;
    /**
     * Read from the "GameRoleBean" extra. Every profile, battle-list and battle-detail request
     * uses its name and server name.
     */
    private GameRoleBean role;
	/**
	 * Read from the getDataKey() extra. A ustatus of -1 shows the authorize button and the title
	 * remove button, and its sid, server name and name are sent to AuthRoleActivity.
	 */
	private GameRoleBean selectedRole;
	private SwipyRefreshLayout refreshLayout;

	/**
	 * The page number loadBattles sends. reloadBattles resets it to 0, and loadNextPage increments
	 * it before the request, so the first page is 0 with 10 entries.
	 */
	int pageIndex = 0;
	private int pageSize = 10;
	LolRoleDetailBean roleDetail = null;
	
	/**
	 * Created together with the activity on the main thread, so the refresh runnables posted to it
	 * run on the UI thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Does nothing for a null bean. The server name comes from role, not from the bean, so role
	 * must already be set.
	 */
	void fillRoleDetail(LolRoleDetailBean roleDetailBean) {
		if (roleDetailBean != null) {
			roleNameView.setText(roleDetailBean.getPname());
			fightingCapacityView.setText(roleDetailBean.getPower() + "");
			serverNameView.setText(role.getSvrName());
			roleIconView.setImageUrl(CommonUtils.buildImageUrl(roleDetailBean.getImageId(), "profile"));
			// The first and third match entries fill the two rows. The win rate is win * 100 /
			// total in integer math; for example, 7 wins of 9 gives 700 / 9 = 77, shown as "77%".
			// A total of 0 leaves the rate text as it was, while the win count is still set.
			if (roleDetailBean.getMatchs() != null && roleDetailBean.getMatchs().size() > 0) {
				int win = roleDetailBean.getMatchs().get(0).getWin();
				if (roleDetailBean.getMatchs().get(0).getTotal() != 0)
				{
					matchVictoryView.setText(win * 100 / roleDetailBean.getMatchs().get(0).getTotal() + "%");
				}
				matchWinsView.setText(roleDetailBean.getMatchs().get(0).getWin() + "");
				// The second row needs at least three entries; with fewer, its views keep their
				// previous text.
				if (roleDetailBean.getMatchs().size() > 2) {
					win = roleDetailBean.getMatchs().get(2).getWin();
					if (roleDetailBean.getMatchs().get(2).getTotal() != 0)
					{
				       rankVictoryView.setText(win * 100 / roleDetailBean.getMatchs().get(2).getTotal() + "%");
					}
			       rankWinsView.setText(roleDetailBean.getMatchs().get(2).getWin() + "");
				}
			}
			// The tier name followed by the numeral from getChildRank; for example, tier 3 with
			// rank 2 shows the tier-3 name plus "Ⅱ".
			rankView.setText(roleDetailBean.getRankString() + roleDetailBean.getChildRank());
			// Only tiers 1 to 6 have icons. Tier 0, tier 7 or any other value leaves the rank
			// image unchanged.
			switch (roleDetailBean.getTier()) {
			case 1:
				rankImageView.setImageResource(R.drawable.level_ht);
				break;
			case 2:
				rankImageView.setImageResource(R.drawable.level_by);
				break;
			case 3:
				rankImageView.setImageResource(R.drawable.level_hj);
				break;
			case 4:
				rankImageView.setImageResource(R.drawable.level_bj);
				break;
			case 5:
				rankImageView.setImageResource(R.drawable.level_zs);
				break;
			case 6:
				rankImageView.setImageResource(R.drawable.level_wz);
				break;
			}
		}
	}
    /**
     * Must run after setContentView and after selectedRole is read, because it looks up views and
     * uses selectedRole to decide whether the authorize button is shown.
     */
    private void initViews() {
        setTitleText(getString(R.string.role_detail));
        setBackButton();
		
		// Copies the image base URLs from the stored dictionary into the static ApiRequests
		// fields. An empty entry, or a bean without its lol part, leaves those fields unchanged.
		String dictStr = DictionaryManager.getInstance(this).getValue("DIC_LOL_URL_IMAGE");
		if (!TextUtils.isEmpty(dictStr)) {
			BaseResponse baseResponse = new BaseResponse();
			baseResponse.setData(dictStr);
			LolDictionaryBean bean = baseResponse.parseData(LolDictionaryBean.class);
			if (bean != null && bean.getLol() != null) {
			com.valvavia.coffenet.base.api.ApiRequests.championIconUrl =  bean.getLol().getChampions();
			com.valvavia.coffenet.base.api.ApiRequests.itemIconUrl =   bean.getLol().getItems();
			Log.i("nullpoint", "99999"+ bean.getLol().getItems());
			com.valvavia.coffenet.base.api.ApiRequests.userIconUrl =   bean.getLol().getProfile();
			com.valvavia.coffenet.base.api.ApiRequests.imageSuffix =   bean.getLol().getType();
			}
		}
		
		// The adapter starts with an empty list.
		List<BattleBean> mDatas = new ArrayList<BattleBean>();
		authRoleButton = (TextView) findViewById(R.id.auth_role);
		
		 Log.i("nullpoint", "eeeee");
		if (selectedRole != null && -1 == selectedRole.getUstatus()) {
			authRoleButton.setVisibility(View.VISIBLE);
			authRoleButton.setOnClickListener(this);
		}
		else
		{
			authRoleButton.setVisibility(View.GONE);
		}

		battleAdapter = new BattleRecordAdapter(this, mDatas);
        battleListView = (ListView) findViewById(R.id.lv_recent_battle);

		View headerView = LayoutInflater.from(this).inflate(R.layout.view_game_role_detail_head, null);

		 roleIconView = (MImageView) headerView.findViewById(R.id.iv_role_icon);
		 rankImageView = (MImageView) headerView.findViewById(R.id.iv_rank);
		 roleNameView = (TextView) headerView.findViewById(R.id.tv_role_name);
		 serverNameView = (TextView) headerView.findViewById(R.id.tv_server_name);
		 rankView = (TextView) headerView.findViewById(R.id.tv_rank);
		 fightingCapacityView = (TextView) headerView.findViewById(R.id.tv_fighting_capacity);
		 matchVictoryView = (TextView) headerView.findViewById(R.id.tv_match_victory);
		 matchWinsView = (TextView) headerView.findViewById(R.id.tv_match_wins);
		 rankVictoryView = (TextView) headerView.findViewById(R.id.tv_rank_victory);
		 rankWinsView = (TextView) headerView.findViewById(R.id.tv_rank_wins);
		View moreLayout = headerView.findViewById(R.id.layout_more);
		moreLayout.setOnClickListener(this);

		// The header is added before setAdapter, which older Android versions require. It is
		// marked not selectable, so tapping it triggers no item click.
		battleListView.addHeaderView(headerView, null, false);

		battleListView.setAdapter(battleAdapter);
		battleListView.setOnItemClickListener(this);
		
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setOnRefreshListener(this);
		
    }

	final void stopRefreshing() {
		refreshLayout.setRefreshing(false);
	}

	/**
	 * Requests page pageIndex of pageSize battles for role, with RoleBattleListCallback receiving
	 * the result. role must be non-null here.
	 */
	final void loadBattles() {
		ApiRequests.lolMatches(role.getName(), role.getSvrName(), pageIndex, pageSize).execute(new RoleBattleListCallback(this));
	}
	
	/**
	 * Skipped when role is null; otherwise RoleDetailCallback receives the profile.
	 */
	private void loadRoleDetail() {
		if (role != null) {
			ApiRequests.lolPlayer(role.getSvrName(), role.getName()).execute(new RoleDetailCallback(this));
		}
	}
	
	/**
	 * Runs only for a logged-in user. It shows progress and sends the user's uid and access token
	 * in the gameRemove request, which AuthStatusCallback answers.
	 */
	final void loadAuthStatus() {
		UserBean user = MApplication.getInstance().getUser(this);
		if (user != null) {
			showProgress();
			ApiRequests.gameRemove(user.getUser().getUid(), user.getToken().getAccess_token()).execute(new AuthStatusCallback(this));
		}
	}
	
	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// RefreshRunnable runs after 1000 ms and receives the swipe direction.
		handler.postDelayed(new RefreshRunnable(this, direction), 1000l);
	}
	
	@Override
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
		// Passes selectedRole's server sid, server name and role name to AuthRoleActivity; request
		// code 1 identifies its result.
		case R.id.auth_role: {
			Intent intent = new Intent(this, AuthRoleActivity.class);
			LolServer server = new LolServer();
			server.setSid(selectedRole.getSid());
			server.setSvrName(selectedRole.getSvrName());
			intent.putExtra("key_game_server", server);
			intent.putExtra("key_game_role_name", selectedRole.getName());
			startActivityForResult(intent, 1);
			break;
		}
            case R.id.btn_back:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_role_detail);
		try {
			// Any exception while reading this extra is caught and ignored, so the screen is still
			// built and selectedRole may stay null.
			selectedRole = (GameRoleBean) getIntent().getSerializableExtra(getDataKey());
			if (selectedRole != null && selectedRole.getUstatus() == -1) {
				setRightButton(R.drawable.ease_mm_title_remove, new TitleRightClickListener(this));
			}
		} catch (Exception e) {
			
		}
        // initViews runs only after selectedRole is known. The role extra is read afterwards, and
        // only a present role starts the loading indicator and the profile request.
        initViews();
        role = (GameRoleBean) (getIntent().getSerializableExtra("GameRoleBean"));
        if (role != null) {
			CommonUtils.showLoading( this);
			loadRoleDetail();
        }
    }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// parent.getAdapter() is the header-wrapping adapter, so position already includes the
		// header row and maps to the correct battle.
		BattleBean battleBean = (BattleBean)parent.getAdapter().getItem(position);
		if (battleBean != null) {
			startActivity(new Intent(this, BattleDetailActivity.class)
			.putExtra("BattleBean", battleBean)
			.putExtra("RoleName", role.getName())
			.putExtra("ServerName", role.getSvrName()));
		}
	}
	
	public void reloadBattles() {
		pageIndex = 0;
		loadBattles();
	}
	
	public void loadNextPage() {
		pageIndex ++;
		loadBattles();
	}
}
