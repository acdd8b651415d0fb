/*
 * Shows the daily sign-in screen. It has seven day slots, a progress ring with a day counter, a
 * sign button and a grid of goods. On creation it requests the last sign-in record and the goods
 * list; LastSignCallback passes the record to renderLastSign. renderLastSign checks the record's
 * sign time against the start of yesterday and today to decide how much streak to show and whether
 * the button stays active. Signing goes through SignCallback. showRewardAndMark shows the day's
 * reward from continueDays, then repaints the marks and progress. The package-level fields are
 * shared state that those callbacks read and write.
 */
package com.valvavia.coffenet.task.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.fragment.BaseFragment;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.CuboidButton;
import com.valvavia.coffenet.base.widget.magicprogress.AnimTextView;
import com.valvavia.coffenet.base.widget.magicprogress.MagicProgressCircle;
import com.valvavia.coffenet.jfshop.activity.GoodsDetailActivity;
import com.valvavia.coffenet.jfshop.mode.GoodsDetailBean;
import com.valvavia.coffenet.task.adapter.GoodsAdapter;
import com.valvavia.coffenet.task.bean.LastSignBean;
import com.valvavia.coffenet.task.dialog.SignSuccessDialog;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;

import smooth.progress.target.ProgressSource;

public class SignedOnEveryDayFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	/**
	 * Seven slots, index 0 for day 1; showDayMarks fills them from the front.
	 */
	private ImageView[] dayIcons;
	private TextView[] dayLabels;
	private CuboidButton signButton;
	private TextView signStatusText;
	private TextView signDayText;
	private UserBean user;
	private GridView goodsGrid;
	private MagicProgressCircle progressCircle;
	private AnimTextView progressText;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		fetchLastSign();
		loadGoods();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_everyday_task, container, false);
	}
	
	
	protected void initViews(){
		// Cached here and read by loadGoods and fetchSignRecord; fetchLastSign and doSign look it
		// up again before each request.
		user = MApplication.getInstance().getUser(getContext());
		
		progressCircle = (MagicProgressCircle) getView().findViewById(R.id.demo_mpc);
		progressText   = (AnimTextView) getView().findViewById(R.id.demo_tv);
		
		dayIcons = new ImageView[7];
		dayIcons[0]		= (ImageView) getView().findViewById(R.id.iv_day1);
		dayIcons[1]		= (ImageView) getView().findViewById(R.id.iv_day2);
		dayIcons[2]		= (ImageView) getView().findViewById(R.id.iv_day3);
		dayIcons[3]		= (ImageView) getView().findViewById(R.id.iv_day4);
		dayIcons[4]		= (ImageView) getView().findViewById(R.id.iv_day5);
		dayIcons[5]		= (ImageView) getView().findViewById(R.id.iv_day6);
		dayIcons[6]		= (ImageView) getView().findViewById(R.id.iv_day7);
		
		dayLabels 		= new TextView[7];
		dayLabels[0]	= (TextView)getView().findViewById(R.id.tv_day1);
		dayLabels[1]	= (TextView)getView().findViewById(R.id.tv_day2);
		dayLabels[2]	= (TextView)getView().findViewById(R.id.tv_day3);
		dayLabels[3]	= (TextView)getView().findViewById(R.id.tv_day4);
		dayLabels[4]	= (TextView)getView().findViewById(R.id.tv_day5);
		dayLabels[5]	= (TextView)getView().findViewById(R.id.tv_day6);
		dayLabels[6]	= (TextView)getView().findViewById(R.id.tv_day7);
		
		signButton = (CuboidButton)getView().findViewById(R.id.btn_sign);
		signStatusText = (TextView)getView().findViewById(R.id.tv_sign_status);
		signDayText = (TextView)getView().findViewById(R.id.tv_sign_day);
		
		signButton.setOnClickListener(this);
		
		goodsGrid = (GridView)getView().findViewById(R.id.gv_goods);
		
		goodsAdapter = new GoodsAdapter(getContext(), new ArrayList<GoodsDetailBean>());
		goodsGrid.setAdapter(goodsAdapter);
		goodsGrid.setOnItemClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sign:
			doSign();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read from the clicked grid's own adapter, and a null item opens nothing.
		Adapter listAdapter = (Adapter) parent
				.getAdapter();
		GoodsDetailBean goodsBean = (GoodsDetailBean) listAdapter.getItem(position);
		if(goodsBean == null){
			return;
		}
		Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
		intent.putExtra(getDataKey(), goodsBean);
		// The title key carries the adapter's image base URL rather than a title, and the detail
		// screen receives the current score under "myScore".
		intent.putExtra(getTitleKey(), goodsAdapter.getImageBaseUrl());
		intent.putExtra("myScore", MApplication.myScore);
		startActivity(intent);
		
	}

	private void fetchLastSign() {
		// The user is looked up again so a login made after initViews is picked up; with no user
		// no request is sent.
		user = MApplication.getInstance().getUser(getContext());
		
		if(user != null){
			ApiRequests.userLastSign(user.getUser().getUid(), user.getToken().getAccess_token())
			           .execute(new LastSignCallback(this));
		}
	}

	
	/**
	 * Streak length shared with the callbacks; showDayMarks, animateProgress and rewardForDay all
	 * read it.
	 */
	int continueDays;
	boolean consecutive;
	/**
	 * Reference time for the day checks in renderLastSign; it must be set before that method runs.
	 */
	long currentTime;
	
	void renderLastSign(LastSignBean lastSign) {
		// With no record, the button is left ready for a first sign-in and no days are marked.
		if(lastSign == null){
			resetSignButton();
			return;
		}
		
		continueDays = lastSign.getContinueNum();
		
		// Yesterday-or-later means the streak is still alive. If it is also after today's
		// midnight, the user has already signed: marks are shown and the button is locked.
		// Otherwise marks are shown and the button is left active. An older sign-in shows no
		// marks.
		if(isContinuousFromYesterday(lastSign.getSignDate(), currentTime)){ //连续签到
			if(isSignedToday(lastSign.getSignDate(), currentTime)){
				animateProgress(continueDays);
				showDayMarks(continueDays);
				showSignedState(continueDays);
			}else {
				animateProgress(continueDays);
				showDayMarks(continueDays);
				resetSignButton();
			}
		}else{ //重新签到
			resetSignButton();
		}
	}
	
	/** 昨天是否签到*/
	private boolean isContinuousFromYesterday(long signDate, long currentTime) {
		String format = "yyyy-MM-dd";
		// Steps back 24 hours and rounds to yesterday 00:00 by formatting to a date string and
		// parsing it back. For example, at 10:00 now, a sign at 23:00 yesterday or at 08:00 today
		// counts, but one at 23:00 two days ago does not.
		String y_time = CommonUtils.formatDate(currentTime - 60*60*1000*24, format);
		long yesterday = CommonUtils.parseDate(y_time, format);
		if(signDate > yesterday){
			// The flag is only ever set to true here, never cleared.
			consecutive = true;
			return true;
		}
		
		return false;
	}
	
	/** 今天是否签到*/
	boolean isSignedToday(long signDate, long currentTime) {
		String format = "yyyy-MM-dd";
		String currentTimeStr = CommonUtils.formatDate(currentTime, format);
		// The same format-and-parse round trip gives today's 00:00. The test is strict, so a sign
		// stamped exactly at midnight does not count as today.
		long signedTime = CommonUtils.parseDate(currentTimeStr, format);
		return signDate > signedTime;
	}
	
	private void showDayMarks(int continueDays){
		// Marks slots 0 to continueDays-1, so the count must not exceed the seven slots; zero
		// marks nothing. Earlier marks are never cleared here.
		for (int i = 0; i < continueDays; i++) {
			dayIcons[i].setImageResource(R.drawable.btn_day_focus);
		}
		
		for (int i = 0; i < continueDays; i++) {
			dayLabels[i].setTextColor(getResources().getColor(R.color.color_score_press));
		}
	}
	
	final void showSignedState(int days) {
		signButton.setText("");
		signButton.setClickable(false);
		signStatusText.setVisibility(View.VISIBLE);
		signDayText.setVisibility(View.VISIBLE);
		
		// A count of 1 (or less) uses the plain wording; above 1 uses the wording for a run of
		// days.
		if(days > 1){
			signDayText.setText("已连续签到" + days + "天");
		}else {
			signDayText.setText("签到" + days + "天");
		}
		
	}

	final void resetSignButton() {
		// Restores the label and clickability that showSignedState removes, and hides both status
		// texts.
		signButton.setText("签到");
		signButton.setClickable(true);
		signStatusText.setVisibility(View.GONE);
		signDayText.setVisibility(View.GONE);
	}
	
	private void doSign() {
		user = MApplication.getInstance().getUser(getContext());
		if(user != null){
			// The loading dialog shown here is left for SignCallback to handle.
			CommonUtils.showLoadingDialog(getContext(), "正在签到...");
			ApiRequests.userSign(user.getUser().getUid(), user.getToken().getAccess_token())
			           .execute(new SignCallback(this));
		}
	}

	GoodsAdapter goodsAdapter;
	private void loadGoods() {
		// Falls back to an empty uid so a guest still gets the goods list.
		String uid = user == null ? "" : user.getUser().getUid();
		ApiRequests.mallGoods(uid , 1, 2, "price", true)
			       .execute(new GoodsLoadCallback(this));
	}
	
		
	String passport;
	final void fetchSignRecord() {
		if(user != null){
			 ApiRequests.mallIntegral(user.getUser().getUid(), 
			                             user.getToken().getAccess_token(),
			                             user.getUser().getPassport())
			            .execute(new MallIntegralCallback(this));
		}
	}
	
	private Handler handler = new Handler();
	
	private float nextPercent(ProgressSource progress) {
		// Adds 10 percentage points and caps the result at full; for example 0.95 becomes 1.0, not
		// 1.05.
		return Math.min(1f, progress.getPercent() + .1f);
	}
	
	boolean animating;
	public void onClickIncreaseSmoothly(View button) {
		// Ignores taps while animateProgress is running, so a smooth step cannot overlap the
		// animation.
		if (animating) {
			return;
		}
		float target = nextPercent(progressCircle);

		progressCircle.setSmoothPercent(target);
		progressText.setSmoothPercent(target);
	}
	
	@SuppressLint("NewApi")
	private void animateProgress(int days){
		AnimatorSet set=new AnimatorSet();
		// ObjectAnimator drives the views through their percent and progress setters. The ring
		// goes from 0 to days/7; for example 3 days gives about 0.43 while the counter counts 0 to
		// 3. Both run together for 600 ms, starting slowly and speeding up.
		ObjectAnimator progressAnim = ObjectAnimator.ofFloat(progressCircle, "percent", 0,(float) (days/7.0));
		ObjectAnimator tvAnim = ObjectAnimator.ofInt(progressText, "progress", 0, days);
		set.playTogether(progressAnim,tvAnim);
		set.setDuration(600);
		// The listener flips animating on start and off on end.
		set.addListener(new SignAnimatorListener(this));
		set.setInterpolator(new AccelerateInterpolator());
		set.start();
	}
	
	
	final void showRewardAndMark(){		
		final SignSuccessDialog signSuccessDialog = new SignSuccessDialog(getContext());
		signSuccessDialog.setCanceledOnTouchOutside(true);
		// Read from continueDays at the moment of the call, so that value must already hold the
		// new streak.
		int score = rewardForDay();
		signSuccessDialog.setScore("获得奖励+" + score + "战豆");
		// The dialog closes itself after 2000 ms; the marks and progress are then updated from the
		// same continueDays.
		handler.postDelayed(new DismissDialogRunnable(this, signSuccessDialog), 2000);
		
		showDayMarks(continueDays);
		animateProgress(continueDays);
		
	}


	/** 按连续签到天数计算奖励战豆*/
	private int rewardForDay() {
		// Rewards rise with the streak; for example a 4-day streak gives 45. Zero, negative and
		// anything above 7 give 0.
		switch (continueDays) {
		case 1:
			return 15;
		case 2:
			return 25;
		case 3:
			return 30;
		case 4:
			return 45;
		case 5:
			return 50;
		case 6:
			return 65;
		case 7:
			return 70;
		default:
			return 0;
		}
		
	}
	
	
}
