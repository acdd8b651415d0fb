/*
 * Shows one match event passed as a MatchActivityBean under the shared data key. bindData fills
 * the name, status, count, mode, rule and prize texts and the header image, then loadBarInfo
 * requests details of the event's bar with EventDetailCallback. onClick needs both match and the
 * coffenet field before the ranking or bar-detail buttons react.
 */
package com.valvavia.coffenet.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.coffenet.activity.BarRankingsActivity;
import com.valvavia.coffenet.coffenet.activity.CoffenetDetailActivityV3;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 赛事详情
 * 
 */
@SuppressWarnings("deprecation")
public class EventDetailActivity extends BaseActivity implements View.OnClickListener {

	MImageView headImage, attentionButton;
	TextView nameView, statusView, countView, durationView, modeView, targetView, viewListButton, businessView, addrView,
			detailButton, prizeView;

	@SuppressLint("NewApi")
	private void setStatusBackground(TextView view, int status) {
		// Mission state 0 gets the yellow background and every other value gets green. Both
		// drawables must already be loaded, which initViews does first.
		switch (status) {
		case 0:
			view.setBackground(yellowDrawable);
			break;
		default:
			view.setBackground(greenDrawable);
			break;
		}
	}

	/** 奖品 */
	private String formatPrize(String s) {
		// Plain text comes back unchanged, and null or empty becomes "". For a JSON array, the
		// first element containing both "{" and ":" is split on colons, and the second piece,
		// minus its first character and last two, becomes the title with 等 appended. For example,
		// {"name":"Mouse"} gives "Mouse" followed by 等. A parse error or no matching element gives
		// just 等.
		String result = s;
		if (TextUtils.isEmpty(s)) {
			result = "";
		} else {
			// JSON数组时取首个含冒号的对象中冒号后的值
			if (s.startsWith("[")) {
				String title = "";
				try {
					JSONArray array = new JSONArray(s);
					for (int i = 0; i < array.length(); i++) {
						String item = array.getString(i);
						if (item.contains("{") && item.contains(":")) {
							String[] split = item.split(":");
							if (split != null && split.length >= 2) {
								title = split[1].substring(1, split[1].length() - 2);
							}
							break;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				result = title + "等";
			}
		}
		return result;
	}

	private Drawable yellowDrawable, greenDrawable;

	private void initViews() {
		yellowDrawable = getResources().getDrawable(R.drawable.bg_yellow_status);
		greenDrawable = getResources().getDrawable(R.drawable.bg_green_status);
		// Without this extra, match stays null and bindData fills nothing.
		match = (MatchActivityBean) getIntent().getSerializableExtra(getDataKey());
		headImage = (MImageView) findViewById(R.id.iv_head_image);
		attentionButton = (MImageView) findViewById(R.id.iv_attention);
		prizeView = (TextView) findViewById(R.id.event_prize);
		nameView = (TextView) findViewById(R.id.event_name);
		statusView = (TextView) findViewById(R.id.event_status);
		countView = (TextView) findViewById(R.id.event_count);
		durationView = (TextView) findViewById(R.id.event_duan);
		modeView = (TextView) findViewById(R.id.event_mode);
		targetView = (TextView) findViewById(R.id.event_offered_target);
		viewListButton = (TextView) findViewById(R.id.event_view_list);
		businessView = (TextView) findViewById(R.id.event_business);
		addrView = (TextView) findViewById(R.id.event_addr);
		detailButton = (TextView) findViewById(R.id.event_view_detail);
		attentionButton.setOnClickListener(this);
		viewListButton.setOnClickListener(this);
		detailButton.setOnClickListener(this);
		setBackButton();
	}

	private void bindData() {
		if (match != null) {
			nameView.setText(getString(R.string.event_game_name) + match.getMissionName());
			setTitleText(match.getMissionName());
			// For example, mission type 3 gives the image base URL followed by /event/3.jpg.
			headImage.setImageUrl(ApiRequests.imageBaseUrl(ApiRequests.environment)+"/event/"+ match.getMissionType()+".jpg");
			statusView.setText(match.getStatusString());
			countView.setText(match.getFinishCount() + "");
			// A duan of 0 is shown as 无限制 instead of the text from getDuanString.
			durationView.setText(match.getDuan() == 0 ? "无限制":match.getDuanString());
			modeView.setText(match.getGameModeString());
			targetView.setText(match.getRuleDesc());

			loadBarInfo(match.getBarUid());
			prizeView.setText(formatPrize(match.getPrizeName()));
			setStatusBackground(statusView, match.getMissionState());
		}
	}

	MatchActivityBean match;
	CoffenetBean coffenet;

	/**
	 * Reads the bar uid and gid from match, so it must run only after match is set.
	 */
	public void loadBarInfo(String uid) {
		showProgress();
		ApiRequests.barDetail(null, match.getBarUid(), match.getGid(), null).execute(
				new EventDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing until both the event and its bar data are present, for example while
		// the bar request is still pending.
		if (match != null && coffenet != null) {
			switch (v.getId()) {
			case R.id.event_view_list: {
				Intent intent = new Intent(this, BarRankingsActivity.class);
				// The ranking screen gets the mission id under the data key, the bar uid under the
				// title key and the bar gid as barGid.
				intent.putExtra(getDataKey(), match.getMid());
				intent.putExtra(getTitleKey(), coffenet.getUid());
				intent.putExtra("barGid", coffenet.getGid());
				startActivity(intent);
			}
				break;
			case R.id.event_view_detail: {
				// Wraps the bar in a PCoffenetBean and marks the origin as "near" for the detail
				// screen.
				PCoffenetBean p = new PCoffenetBean();
				p.setContent(coffenet);
				Intent intent = new Intent(this, CoffenetDetailActivityV3.class);
				intent.putExtra(getDataKey(), p);
				intent.putExtra("from", "near");
				startActivity(intent);
			}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_detail);
		initViews();
		bindData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
