/*
 * Lets a user send free-text feedback or a report. The text is counted live against a
 * 150-character limit and checked on submit. Before posting, spaces and invalid characters are
 * removed, and the text goes out with the user's uid and token; FeedBackCallback handles the
 * reply. The "Type" extra only changes the title, and analytics page tracking runs in onResume and
 * onPause.
 */
package com.valvavia.coffenet.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

/**
 * 反馈<br>
 * 
 */
public class FeedBackActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

	private TextView countView;
	private EditText contentInput;

	private int feedbackType = 5;

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.title_bar_text);
		setTitleText(getString(R.string.feed_back));
		setBackButton();
		countView = (TextView) findViewById(R.id.tv_text_count);
		contentInput = (EditText) findViewById(R.id.et_feedback);
		contentInput.addTextChangedListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		feedbackType = getIntent().getIntExtra("Type", 5);
		// Types 1, 2 and 4 show the report title, and 5 or a missing extra shows the feedback
		// title. Any other value keeps the title set just above, and the type is never sent to the
		// server.
		switch (feedbackType) {
		case 1:
		case 2:
		case 4:
			title.setText(getString(R.string.report));
			break;
		case 5:
			title.setText(getString(R.string.feed_back));
			break;
		}
	}

	private void submitFeedback() {
		final UserBean user = MApplication.getInstance().getUser(this);
		// With no logged-in user, nothing is sent and no message is shown.
		if (user != null) {
			// Every space is removed, not just leading and trailing ones, so "a b" is sent as
			// "ab". The 150 limit was checked on the text before this stripping.
			final String feedbackback = contentInput.getText().toString().trim().replace(" ", "");
			String content2 = CommonUtils.stripInvalidChars(feedbackback);
			showLoading("正在提交...");
			ApiRequests.submitFeedback(user.getUser().getUid(), user.getToken().getAccess_token(), content2).execute(
					new FeedBackCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		int len = contentInput.getText().toString().length();
		// Past 150 the counter turns red, so 151 characters shows "151/150" in red, while exactly
		// 150 stays gray.
		if (len > 150) {
			countView.setTextColor(Color.RED);
		} else {
			countView.setTextColor(getResources().getColor(R.color.gray_text));
		}
		countView.setText(String.valueOf(len) + "/" + 150);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// Length is measured as Java String length, so characters outside the Basic
			// Multilingual Plane count as two.
			if (contentInput.getText().toString().length() == 0) {
				Toast.makeText(this, getString(R.string.please_input_content), Toast.LENGTH_SHORT).show();
			} else if (contentInput.getText().toString().length() > 150) {
				Toast.makeText(this, getString(R.string.text_too_much_150), Toast.LENGTH_SHORT).show();
			} else {
				submitFeedback();
			}
			break;
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FeedBackActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FeedBackActivity");
		MobclickAgent.onResume(this);
	}

}
