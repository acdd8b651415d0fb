/*
 * Shows a match detail screen: a sticky header with the match logo and an apply button, above a
 * two-tab pager (match info and ranking) and a comment box. onCreate binds views in initViews and
 * then fires several independent API requests; each callback object is given this activity, and
 * the non-private methods such as showMatchDetail, showPrizeStatus and showSignUpInfo are what
 * callbacks can call back into. The apply button's text is the shared state behind the sign-up
 * flow: refreshApplyButton and showPrizeStatus set it, and onClick branches on it. matchId, user,
 * coffenet, matchDetail, applyInfo and gameRole fill in over time, so many methods check them for
 * null or zero first.
 */
package com.valvavia.coffenet.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.adapter.MFragmentAdapter;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.fragment.MatchInfoFragment;
import com.valvavia.coffenet.base.fragment.MatchRankFragment;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchApplyInfoBean;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.mode.MatchDetailBean;
import com.valvavia.coffenet.base.mode.MyMatchPrizeBean;
import com.valvavia.coffenet.base.mode.MyRankBean;
import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;
import com.valvavia.coffenet.base.view.dialog.ActionDialog;
import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.valvavia.coffenet.base.widget.LayoutScrollListener;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.base.widget.StickyNavLayout;
import com.valvavia.coffenet.base.widget.magicindicator.CommonNavigator;
import com.valvavia.coffenet.base.widget.magicindicator.MagicIndicator;
import com.valvavia.coffenet.base.widget.magicindicator.helper.NavigatorHelper;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.coffenet.activity.CoffenetListActivity;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事详情
 * 
 * 
 */
public class MatchDetailActivity extends BaseActivity
		implements
			OnPageChangeListener,
			OnClickListener,
			LayoutScrollListener {

	/**
	 * Built once in initViews; the null check keeps an existing adapter if initViews runs again.
	 */
	private MFragmentAdapter pagerAdapter;
	private List<Fragment> fragments;
	List<String> titles;
	MatchInfoFragment infoFragment;
	MatchRankFragment rankFragment;
	/**
	 * 赛事状态
	 */
	int matchState = -1;
	private MatchBean matchBean;
	private RelativeLayout titleBar;

	private MImageView headImage;
	HashMap<Integer, String> idNames = new HashMap<Integer, String>();
	/**
	 * Updated by onPageSelected: 0 is the info tab and 1 is the ranking tab, following the order
	 * of titles.
	 */
	int currentPage;

	Button applyButton;
	UserBean user;
	private MatchDetailBean matchDetail;
	/**
	 * Comes from the int extra "matchId" (default 0) and is replaced by matchBean's id when a
	 * MatchBean extra is present. Zero means no match is known, and refreshApplyButton,
	 * loadRankList and loadMyRank skip their requests in that case.
	 */
	int matchId;
	/**
	 * This and gameRole must both be non-null for the "报名信息" button to open showSignUpInfo;
	 * otherwise onClick restarts sign-up with signUp(0).
	 */
	CoffenetBean signedCoffenet;
	GameRoleBean gameRole;

	private TextView titleText;
	private TextView rankView;
	private TextView prizeView;

	private MatchDetailRefreshBroadcast refreshReceiver;

	RelativeLayout myRankLayout;
	RoundedImageView userIcon;
	TextView nicknameView;
	TextView killNumberView;
	TextView myRankView;
	TextView serverNameView;
	TextView lineView;
	TextView netbarView;
	/**
	 * 可以报名的网吧信息
	 */
	CoffenetBean coffenet;
	/**
	 * Passed to the info fragment's getMatchState; it keeps its default of 0 until something
	 * assigns it.
	 */
	long serverTime;
	/**
	 * showPrizeStatus reads its audit status without a null check, so it must be set before that
	 * method runs.
	 */
	MatchApplyInfoBean applyInfo;
	/**
	 * While null, the personal rank row stays hidden even on the ranking tab.
	 */
	MyRankBean myRank;
	/**
	 * Set to true when showSignUpInfo opens its dialog.
	 */
	boolean signing;

	private StickyNavLayout stickyNavLayout;

	ViewPager viewPager;

	RelativeLayout commentLayout;

	EditText commentEdit;

	private Button addCommentButton;

	private MatchDetailLoginBroadcast loginReceiver;

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Example: selecting page 1 with myRank loaded shows the rank row, and selecting page 0 hides
	 * it whatever myRank holds.
	 */
	@Override
	public void onPageSelected(int pageIndex) {
		currentPage = pageIndex;
		int visibility = pageIndex == 1
				? (myRank == null ? View.GONE : View.VISIBLE)
				: View.GONE;
		myRankLayout.setVisibility(visibility);
	}

	@SuppressLint("NewApi")
	private void initViews() {
		user = MApplication.getInstance().getUser(this);
		matchBean = (MatchBean) getIntent()
				.getSerializableExtra("MatchBean");
		matchId = getIntent().getIntExtra("matchId", 0);
		coffenet = (CoffenetBean) getIntent()
				.getSerializableExtra("coffenetBean");
		MobclickAgent.onEvent(this, "event_sign_matchdetail"); 

		// An explicit MatchBean wins over the bare int extra.
		if (matchBean != null) {
			matchId = matchBean.getMatchId();
		}

		stickyNavLayout = (StickyNavLayout) findViewById(R.id.shvp_content);
		stickyNavLayout.setLayoutScrollListener(this);
		stickyNavLayout.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_bar_text);
		setTitleText(getString(R.string.match_detail));

		setBackButton();
		ImageView chat = (ImageView) findViewById(R.id.title_bar_right);
		chat.setImageResource(R.drawable.btn_match_group_selector);
		chat.setOnClickListener(this);

		commentLayout = (RelativeLayout) findViewById(R.id.layout_add_comment);
		commentEdit = (EditText) findViewById(R.id.et_add_comment);
		addCommentButton = (Button) findViewById(R.id.btn_add_comment);
		addCommentButton.setOnClickListener(this);
		findViewById(R.id.tv_comment).setOnClickListener(this);
		commentEdit.setOnKeyListener(new MatchDetailKeyListener(this));

		// The order matters: index 1 must stay the ranking page, because onPageSelected treats
		// page 1 as the ranking tab.
		if (titles == null) {
			titles = new ArrayList<String>();
			titles.add("赛事说明");
			titles.add("排行榜");
		}
		fragments = new ArrayList<Fragment>();
		infoFragment = new MatchInfoFragment();
		rankFragment = new MatchRankFragment();
		fragments.add(infoFragment);
		fragments.add(rankFragment);

		if (pagerAdapter == null) {
			pagerAdapter = new MFragmentAdapter(getSupportFragmentManager(),
					fragments, titles);
		}

		viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 covers both pages, so neither fragment is torn down when the user switches
		// tabs.
		viewPager.setOffscreenPageLimit(2);
		// This sets the activity as the single legacy listener; initIndicator later adds the
		// indicator's listener through addOnPageChangeListener, and both receive page events.
		viewPager.setOnPageChangeListener(this);

		// Called only after viewPager is assigned, because initIndicator attaches a listener to
		// it.
		initIndicator();

		titleBar = (RelativeLayout) findViewById(R.id.title_bar);

		headImage = (MImageView) findViewById(R.id.iv_head_image);
		applyButton = (Button) findViewById(R.id.btn_apply);
		findViewById(R.id.iv_chart).setOnClickListener(this);
		applyButton.setOnClickListener(this);
		rankView = (TextView) findViewById(R.id.tv_rank);
		prizeView = (TextView) findViewById(R.id.tv_prize);

		loginReceiver = new MatchDetailLoginBroadcast(this);
		// Both receivers are unregistered in onDestroy.
		this.registerReceiver(loginReceiver, new IntentFilter("action_login"));

		refreshReceiver = new MatchDetailRefreshBroadcast(this);
		this.registerReceiver(refreshReceiver,
				new IntentFilter("match_refresh"));

		// Gives the header image the initial focus, so the comment EditText does not start out
		// focused.
		headImage.setFocusable(true);
		headImage.setFocusableInTouchMode(true);
		headImage.requestFocus();

		myRankLayout = (RelativeLayout) findViewById(R.id.layout_my_rank);
		userIcon = (RoundedImageView) findViewById(R.id.iv_user_icon);
		nicknameView = (TextView) findViewById(R.id.tv_nickname);
		killNumberView = (TextView) findViewById(R.id.tv_kill_number);
		myRankView = (TextView) findViewById(R.id.tv_my_rank);
		serverNameView = (TextView) findViewById(R.id.tv_server_name);
		lineView = (TextView) findViewById(R.id.tv_line);
		netbarView = (TextView) findViewById(R.id.tv_netbar);
	}

	/**
	 * Links the tab strip to the pager: MatchTabAdapter supplies the tab views, and
	 * NavigatorHelper animates tab changes over 300 ms with an overshoot curve, driven by the
	 * pager's page events.
	 */
	private void initIndicator() {
		MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.id_stickynavlayout_indicator);
		CommonNavigator commonNavigator = new CommonNavigator(this);

		commonNavigator.setAdapter(new MatchTabAdapter(this));
		magicIndicator.setNavigator(commonNavigator);
		final NavigatorHelper navigatorHelper = new NavigatorHelper(
				magicIndicator);
		navigatorHelper.setInterpolator(new OvershootInterpolator(2.0f));
		navigatorHelper.setDuration(300);

		viewPager.addOnPageChangeListener(new PageChangeListener(this, navigatorHelper));
	}

	/**
	 * Takes each field from matchBean when it came in the intent, otherwise from matchDetail. When
	 * matchBean is null, matchDetail must already be set, which showMatchDetail does before
	 * calling this.
	 */
	private void showMatchTime() {
		long signStartTime = matchBean == null
				? matchDetail.getSignStartTime()
				: matchBean.getSignStartTime();
		long signEndTime = matchBean == null
				? matchDetail.getSignEndTime()
				: matchBean.getSignEndTime();
		long matchStartTime = matchBean == null
				? matchDetail.getMatchStartTime()
				: matchBean.getMatchStartTime();
		long matchEndTime = matchBean == null
				? matchDetail.getMatchEndTime()
				: matchBean.getMatchEndTime();
		String matchLogo = matchBean == null
				? matchDetail.getMatchLogo()
				: matchBean.getMatchLogo();
		String matchName = matchBean == null
				? matchDetail.getMatchName()
				: matchBean.getMatchName();
		headImage.loadImage(matchLogo, "match");

		// Both ranges use the same "MM/dd HH:mm" pattern, joined by " - ", giving "start - end".
		String signTime = CommonUtils.formatDate(signStartTime, "MM/dd HH:mm") + " - "
				+ CommonUtils.formatDate(signEndTime, "MM/dd HH:mm");
		String matchTime = CommonUtils.formatDate(matchStartTime, "MM/dd HH:mm") + " - "
				+ CommonUtils.formatDate(matchEndTime, "MM/dd HH:mm");
		infoFragment.setMatchTime(signTime, matchTime, matchName);
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			// Tapping the content area hides the keyboard and collapses the comment box.
			case R.id.shvp_content :
				System.out.println("赛事详情被点击");
				CommonUtils.hideKeyboard(this, commentEdit);
				commentLayout.setVisibility(View.GONE);
				break;
			case R.id.title_bar_right :
				// Opening the match group needs a logged-in user; guests are sent to the login
				// screen.
				if (user != null) {
					loadPrizeInfo();
				} else {
					startActivity(new Intent(this, LoginActivity.class));
				}
				break;
			case R.id.iv_back :
				finish();
				break;
			// Empty input sends nothing; the comment box stays open.
			case R.id.btn_add_comment :
				String content = commentEdit.getText().toString();
				if (!TextUtils.isEmpty(content)) {
					submitComment(content);
				}
				break;
			case R.id.iv_chart :
			// The chart icon and the comment label open the same comment box, but only for a
			// logged-in user. This is what makes user non-null whenever submitComment runs.
			case R.id.tv_comment :
				if (user == null) {
					startActivity(new Intent(this, LoginActivity.class));
				} else {
					commentLayout.setVisibility(View.VISIBLE);
					commentEdit.requestFocus();
					CommonUtils.showKeyboard(this, commentEdit);
				}
				break;
			case R.id.iv_help :
				showRules();
				break;
			// What the button does depends on the label it shows right now. Labels such as "审核中",
			// "未获奖" and "已领奖" match no branch, so a tap on them does nothing.
			case R.id.btn_apply :
				if (user == null) {
					startActivity(new Intent(this, LoginActivity.class));
					return;
				}
				String applyText = applyButton.getText().toString();
				// With a bar already chosen in the intent, sign-up starts directly; without one,
				// the user picks a bar from the list first.
				if (applyText.equals("去报名")) {
					if (coffenet != null) {
						signUp(1);
					} else {
						Intent intent = new Intent(this,
								CoffenetListActivity.class);
						// The match id goes out as a String extra here, even though this activity
						// reads it back as an int extra.
						intent.putExtra(getDataKey(), "match");
						intent.putExtra("matchId",
								String.valueOf(matchId));
						startActivity(intent);
						MobclickAgent.onEvent(this, "event_sign_barlist"); 

					}
					/**
					 * 需要选择一个网吧
					 */
				} else if (applyText.equals("报名信息")) {
					if (signedCoffenet != null && gameRole != null) {
						showSignUpInfo();
					} else {
						signUp(0);
						withdrawApply();
					}
				} else if (applyText.equals("领奖")) {
					// Uses matchDetail's id, so matchDetail must have loaded before the "领奖" label
					// can appear.
					MobclickAgent.onEvent(this, "event_prize_matchdetail"); 
					startActivity(new Intent(this, AcceptPrizeActivity.class)
							.putExtra("matchId", matchDetail.getMatchId()));
				}
				break;
		}
	}

	/**
	 * 提交留言
	 * 
	 * @param comment
	 */
	private void submitComment(final String comment) {
		// Relies on user being non-null; see the iv_chart/tv_comment click branch.
		CommonUtils.showLoading(this);
		ApiRequests
				.matchCommentAdd(user.getUser().getUid(),
						user.getToken().getAccess_token(), matchId, comment)
				.execute(new CommentSubmitCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews looks up its views.
		setContentView(R.layout.activity_match_detail);
		CommonUtils.showLoading(this);
		initViews();

		// These requests are independent and run one after another with no ordering between them;
		// each reports through its own callback.
		loadMatchDetail();
		loadRanking();
		loadRankList();
		loadSignStatus();
		loadRankRecords();
		loadGameRole();
		loadBanner();
	}

	private void loadBanner() {
		ApiRequests.matchBanner().execute(new WeightCallback(MatchDetailActivity.this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sends the pending praise changes from the info fragment: each entry maps a comment id to
		// its praise state and becomes one like request.
		HashMap<Integer, Integer> praised = infoFragment.getPraiseMap();
		if (praised != null && !praised.isEmpty()) {
			for (Map.Entry<Integer, Integer> praise : praised.entrySet()) {
				fetchUserMatch(praise.getKey(), praise.getValue());
			}
		}
		// Exceptions while unregistering are swallowed so destruction always completes. If the
		// first call throws, the second receiver is not unregistered.
		try {
			this.unregisterReceiver(loginReceiver);
			this.unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the current login again, because the user may have changed since onCreate. The request
	 * is sent with a null callback, so no result is handled.
	 */
	private void fetchUserMatch(int id, int praiseState) {
		user = MApplication.getInstance().getUser(this);
		if (user != null) {
			ApiRequests.matchCommentLike(user.getUser().getUid(),
					user.getToken().getAccess_token(), id, praiseState)
					.execute(null);
		}
	}

	/**
	 * 获取比赛详情
	 */
	final void loadMatchDetail() {
		// Guests send empty uid and token strings, so the detail can load without a login.
		ApiRequests
				.matchDetail(user == null ? "" : user.getUser().getUid(),
						user == null ? "" : user.getToken().getAccess_token(),
						matchId)
				.execute(new MatchDetailCallback(this));
	}

	final void loadRankRecords() {
		// Loads the match's comment list with the fixed arguments 0 and 50; only the uid is sent,
		// with no token.
		ApiRequests
				.matchCommentList(user == null ? "" : user.getUser().getUid(), 0,
						50, matchId)
				.execute(new CommentListCallback(this));
	}

	private void loadGameRole() {
		// Only logged-in users have a game role to fetch.
		if (user != null) {
			ApiRequests
					.userGame(user.getUser().getUid(),
							user.getToken().getAccess_token(),
							user.getUser().getUid())
					.execute(new GameRoleNameCallback(this));
		}
	}

	/**
	 * 获取报名状态
	 */
	final void refreshApplyButton() {
		// When there is no login or no match id, the button falls back to "去报名", which onClick
		// turns into a login prompt or the sign-up flow.
		if (user != null && matchId != 0) {
			ApiRequests
					.matchSignInfo(matchId, user.getUser().getUid(),
							user.getToken().getAccess_token())
					.execute(new ApplyInfoCallback(this));
		} else {
			applyButton.setText("去报名");
			applyButton.setVisibility(View.VISIBLE);
		}
	}

	private void loadPrizeInfo() {
		// Reads the login again, so a login that happened after onCreate is picked up.
		user = MApplication.getInstance().getUser(this);
		if (user == null) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		CommonUtils.showLoading(this);
		// The match id comes from the intent, so this also works before matchDetail has loaded.
		ApiRequests
				.groupDetail(user.getUser().getUid(), user.getToken().getAccess_token(),
						matchId + "")
				.execute(new MatchGroupCallback(this));
	}

	private void loadRanking() {
		// Sent whether or not matchId is 0, with the fixed arguments 0 and 120.
		ApiRequests
				.matchRank(matchId, 0, 120)
				.execute(new MatchRankCallback(this));
	}

	final void loadRankList() {
		// Skipped while matchId is 0.
		if (matchId != 0) {
			ApiRequests.matchSignCount(matchId).execute(
					new ApplyCountCallback(MatchDetailActivity.this));
		}
	}

	private void loadSignStatus() {
		// Asks for this user's rank in the match; guests get none, so the rank row stays hidden.
		if (user != null) {
			ApiRequests
					.matchMyRank(user.getUser().getUid(),
							user.getToken().getAccess_token(), matchId)
					.execute(new MyRankCallback(MatchDetailActivity.this));
		}
	}

	final void loadMyRank() {
		// Fetches this user's prize record; MatchPrizeCallback receives the result.
		if (matchId != 0 && user != null) {
			ApiRequests
					.matchPrizeInfo(matchId, user.getUser().getUid(),
							user.getToken().getAccess_token())
					.execute(new MatchPrizeCallback(MatchDetailActivity.this));
		}
	}

	/**
	 * 先获取游戏角色，再按类型继续报名流程
	 * 
	 * @param type
	 */
	private void signUp(int type) {
		// Does nothing until both the login and the match detail are present. The type value is
		// handed unchanged to GameRoleCallback, which chooses the next step; onClick passes 1 for
		// a fresh sign-up and 0 to reload the sign-up info.
		if (user != null && matchDetail != null) {
			CommonUtils.showLoading(this);
			ApiRequests
					.userGame(user.getUser().getUid(),
							user.getToken().getAccess_token(),
							user.getUser().getUid())
					.execute(new GameRoleCallback(this, type));
		}
	}

	/**
	 * 报名状态
	 * 
	 * @param prize
	 */
	void showPrizeStatus(MyMatchPrizeBean prize) {
		// Without a prize record, audit status 2 shows "审核中" and every other status shows "未获奖";
		// both use the gray background.
		if (prize == null) {
			if (applyInfo.getAuditStatus() == 2) {
				applyButton.setText("审核中");
				applyButton.setVisibility(View.VISIBLE);
				applyButton.setBackgroundResource(R.drawable.btn_gray_normal);
			} else {
				applyButton.setText("未获奖");
				applyButton.setVisibility(View.VISIBLE);
				applyButton.setBackgroundResource(R.drawable.btn_gray_normal);
			}
		} else {
			// The prefix "我的排名：" is 5 characters long, so the rank digits start at index 5. For
			// rank 12 the yellow span covers indices 5 to 7.
			if (prize.getRank() != 0) {
				StringBuilder builder = new StringBuilder().append("我的排名：")
						.append(prize.getRank());
				SpannableStringBuilder span = new SpannableStringBuilder(
						builder.toString());
				span.setSpan(new ForegroundColorSpan(
						getResources().getColor(R.color.color_yellow)), 5,
						5 + (String.valueOf(prize.getRank()).length()),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				rankView.setText(span);
			}
			// When a prize exists: a non-zero recordId means it was already claimed, audit status
			// 1 allows a claim ("领奖", the label onClick acts on), and any other status shows
			// "审核中".
			if (prize.getPrizeId() != 0) {
				if (!TextUtils.isEmpty(prize.getPrizeDesc())) {
					prizeView.setText("已获得" + prize.getPrizeDesc());
				}
				if (prize.getRecordId() != 0) {
					applyButton.setText("已领奖");
					applyButton
							.setBackgroundResource(R.drawable.btn_gray_normal);
				} else {
					if (applyInfo.getAuditStatus() == 1) {
						applyButton.setText("领奖");
					} else {
						applyButton.setText("审核中");
						applyButton
								.setBackgroundResource(R.drawable.btn_gray_normal);
					}
				}
				applyButton.setVisibility(View.VISIBLE);
			} else {
				if (applyInfo.getAuditStatus() == 2) {
					applyButton.setText("审核中");
					applyButton.setVisibility(View.VISIBLE);
					applyButton.setBackgroundResource(R.drawable.btn_gray_normal);
				} else {
					applyButton.setText("未获奖");
					applyButton.setVisibility(View.VISIBLE);
					applyButton.setBackgroundResource(R.drawable.btn_gray_normal);
				}
			}
		}
	}

	void showMatchDetail(MatchDetailBean matchDetailBean) {
		// A null result is ignored, which leaves any earlier state in place.
		if (matchDetailBean == null) {
			return;
		}
		// Must be assigned before showMatchTime, which reads matchDetail when there is no
		// matchBean.
		this.matchDetail = matchDetailBean;
		matchState = infoFragment.getMatchState(matchDetail, serverTime);

		showMatchTime();
		// The detail is loaded at this point, so the apply button's state can now be fetched.
		refreshApplyButton();

		infoFragment.setMatchDetail(matchDetailBean);
		infoFragment.updateMatchDetail(matchDetailBean);
	}

	/**
	 * 提交报名
	 * 
	 * @param dialog
	 * @param roleInfo
	 */
	void submitApply(SignUpDialog dialog, String roleInfo) {
		// Reads the login fresh and needs uid and token present. coffenet must also be non-null,
		// since its gid and uid identify the bar being signed up at.
		UserBean loginUser = MApplication.getInstance().getUser(this);
		if (loginUser != null && loginUser.getUser() != null
				&& loginUser.getToken() != null) {
			CommonUtils.showLoading(this);
			ApiRequests
					.matchSign(loginUser.getUser().getUid(), coffenet.getGid(),
							roleInfo, coffenet.getUid(),
							loginUser.getToken().getAccess_token())
					.execute(new ApplyMatchCallback(this, dialog));
		}
	}

	/**
	 * 显示规则列表
	 * 
	 */
	private void showRules() {
		// Does nothing until the match detail has loaded, because the rule text comes from it.
		if (matchDetail == null) {
			return;
		}
		ActionDialog dialog = new ActionDialog(this);
		dialog.show();
		String content = matchDetail.getMatchRuleDes();
		dialog.setRuleText(content);
		dialog.setClickListener(new HandlerClickListener(this, dialog));
	}

	/**
	 * 显示注册结果
	 */
	final void showSignUpInfo() {
		// Closes the loading dialog first; signedCoffenet must be non-null here, while gameRole
		// may be missing, in which case the role line is left unset.
		CommonUtils.dismissDialog();
		signing = true;
		SignUpDialog dialog = new SignUpDialog(this);
		dialog.setBarAddr(signedCoffenet.getAddress());
		dialog.setBarName(signedCoffenet.getTitle());
		dialog.setTel(signedCoffenet.getTel());
		dialog.setTitle("报名信息");
		if (gameRole != null) {
			dialog.setRoleName(gameRole.getSvrName() + " | " + gameRole.getName());
		}
		dialog.setOkButton("确认", new DialogCloseListener(this, dialog),
				true);
		dialog.setNavigationListener(new OpenMapClickListener(this));
		dialog.setCallListener(new CallTelClickListener(this));

		dialog.show();
		// The dismiss listener is attached after show, so it fires on the dialog's eventual close.
		dialog.setOnDismissListener(new DialogDismissListener(this));
	}

	private void withdrawApply() {
		// Needs both the apply record and the match detail; it looks up the bar by the match's bar
		// uid and the gid stored in the apply record.
		if (applyInfo == null || matchDetail == null) {
			return;
		}
		ApiRequests.barDetailByIds(matchDetail.getBarUid(), applyInfo.getGid()).execute(
				new MatchInfoCallback(MatchDetailActivity.this));

	}

	/**
	 * 角色检测
	 */
	final void checkApplyFailure() {
		// A missing role leads to remind type 1, and a role with ustatus -1 leads to type 2; any
		// other role status opens no dialog.
		if (gameRole == null) {
			showRemindDialog(getString(R.string.apply_match_faild_detail), 1);
		} else if (gameRole.getUstatus() == -1) {
			showRemindDialog(getString(R.string.apply_match_faild_detail), 2);
		}
	}

	/**
	 * 显示弹框
	 * 
	 * @param message
	 * @param remindType
	 *            0 时按钮为确定，其他为去绑定
	 */
	void showRemindDialog(final String message, final int remindType) {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		String ok = getString(R.string.ok);
		// The type is also passed to RoleDialogClickListener, so the OK action can differ by type.
		String buttonText = remindType == 0 ? ok : getString(R.string.go_bind);
		dialog.setTitle(getString(R.string.remind));
		dialog.setInfo(message);
		dialog.setOkButton(buttonText,
				new RoleDialogClickListener(this, dialog, remindType), true);
		dialog.show();
	}

	final void callPhone(String mobile) {
		// The number is shown as the dialog text, and the OK listener receives that same number.
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitle(getString(R.string.call));
		dialog.setInfo(mobile);
		dialog.setCancelButton(getString(R.string.cancel), new ActionClickListener(this, dialog));
		dialog.setOkButton(getString(R.string.ok), new CallPhoneClickListener(this, mobile));
		dialog.show();
		dialog.show();
	}

	/**
	 * 确认报名
	 */
	final void showSignUpConfirm() {
		// Both coffenet and gameRole must be non-null, because their fields are read without
		// checks.
		SignUpDialog dialog = new SignUpDialog(this);
		dialog.setBarAddr(coffenet.getAddress());
		dialog.setBarName(coffenet.getTitle());
		dialog.setTel(coffenet.getTel());
		dialog.setTitle("报名确认");
		dialog.setRoleName(gameRole.getSvrName() + " | " + gameRole.getName());
		// Both buttons get the dialog itself so they can close it; confirming is what leads on to
		// submitApply.
		dialog.setCancelButton("取消", new CancelSignClickListener(this,
				dialog));
		dialog.setOkButton("确认", new ConfirmSignClickListener(this,
				dialog));
		dialog.setNavigationListener(new OpenPlaceMapClickListener(this));
		dialog.setCallListener(new CallOrganizerClickListener(this));

		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The header scroll callback is registered in initViews but takes no action.
	 */
	@Override
	public void onScroll(int scrollY) {
	}

}
