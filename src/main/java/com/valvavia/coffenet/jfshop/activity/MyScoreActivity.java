/*
 * Shows the logged-in user's score balance and its detail list. initViews runs from onCreate after
 * setContentView. It wires the views and installs an adapter with an empty list. It then sends two
 * independent requests, one for the balance and one for the details, each with its own callback
 * holding this activity. For guests neither request is sent and the list stays empty. The
 * title-bar right button opens address management, and the record button opens the exchange record
 * screen.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.jfshop.adapter.ScoreDetailAdapter;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;

public class MyScoreActivity extends BaseActivity implements View.OnClickListener
 {

	ScoreDetailAdapter scoreAdapter;

	TextView scoreView;
	private Button recordButton;
	private ListView scoreListView;
	private UserBean user;

	private void initViews() {
		setTitleText(this.getString(R.string.my_zhandou));
		initBackButton();
		findViewById(R.id.layout_title_bar).setBackgroundColor(getResources().getColor(R.color.bg_black_score));
		// Passes this activity as the right-button listener, so onClick handles it under the
		// title_bar_right id.
		setTitleBarRight(R.drawable.btn_score_manager_selector, this);

		user = MApplication.getInstance().getUser(this);

		scoreView = (TextView) findViewById(R.id.tv_score);
		recordButton = (Button) findViewById(R.id.btn_exchange_record);
		recordButton.setOnClickListener(this);
		scoreListView = (ListView) findViewById(R.id.lv_score_detail);
		scoreAdapter = new ScoreDetailAdapter(
				this,
				new ArrayList<>());
		scoreListView.setAdapter(scoreAdapter);

		loadScore();
		loadScoreDetails();
	}

	private void loadScore() {
		if (user != null) {
			// The passport here comes from the user object, whereas the shop list reads it from
			// preferences.
			ApiRequests.mallIntegral(user.getUser().getUid(),
					user.getToken().getAccess_token(),
					user.getUser().getPassport()).execute(
					new MyScoreBalanceCallback(this));
		}
	}

	private void loadScoreDetails() {
		if (this.user != null) {
			ApiRequests.mallIntegralDetail(user.getUser().getUid(),
					user.getToken().getAccess_token()).execute(
					new MyScoreDetailCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_right:
			startActivity(new Intent(this, ManageAddrListActivity.class));
			break;
		case R.id.btn_exchange_record:
			startActivity(new Intent(this, ExchangeRecordActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_score);
		initViews();
	}
}
