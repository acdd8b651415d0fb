/*
 * Shows whether the role check passed, read from the boolean extra under getDataKey(), and reports
 * the user's choice through result codes: 998 to leave, 999 to retry and 997 after a successful
 * bind. The 997 path also broadcasts the remove_game_role action. On success only the submit
 * button is offered. On failure the cancel and retry buttons and a tip are shown.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class AuthRoleResultActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView resultImage;
	private TextView resultLabel;
	private Button cancelButton;
	private Button tryAgainButton;
	private Button submitButton;
	private View bottomLayout;

	private TextView authTip;

	boolean bound = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_auth_role_result);

		setTitleText("角色验证结果");

		initViews();

		// The title-bar back icon is hidden but still wired, and it makes the same bound-dependent
		// choice as onBackPressed.
		ImageView backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setVisibility(View.INVISIBLE);
		backButton.setOnClickListener(this);
		bound = getIntent().getBooleanExtra(getDataKey(), false);
		if (bound) {
			// The analytics event is sent only for a successful bind.
			MobclickAgent.onEvent(getApplicationContext(),
					"event_bindrole_success");
			showSuccess();
		} else {
			showFailure();
		}
	}

	private void initViews() {
		resultImage = (ImageView) findViewById(R.id.result_image);
		resultLabel = (TextView) findViewById(R.id.result_lable);

		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);

		bottomLayout = findViewById(R.id.bottom_layout);
		cancelButton = (Button) findViewById(R.id.btn_cancle);
		cancelButton.setOnClickListener(this);

		tryAgainButton = (Button) findViewById(R.id.btn_try_agin);
		tryAgainButton.setOnClickListener(this);

		authTip = (TextView) findViewById(R.id.auth_tip);
	}

	private void showFailure() {
		resultImage.setImageResource(R.drawable.pic_02);
		resultLabel.setText("很抱歉，游戏角色校验失败!\n请查看所查信息是否正确，并确保网络环境顺畅");
		submitButton.setVisibility(View.GONE);
		authTip.setVisibility(View.VISIBLE);
		bottomLayout.setVisibility(View.VISIBLE);
	}

	private void showSuccess() {
		resultImage.setImageResource(R.drawable.pic_01);
		resultLabel.setText("恭喜你，游戏角色已绑定成功!\n现在可以去报名参加赛事啦，更多大奖等你哦...");
		authTip.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
		submitButton.setVisibility(View.VISIBLE);
	}

	private void finishWithBack() {
		setResult(998);
		finish();
	}

	private void finishWithRetry() {
		setResult(999);
		finish();
	}

	/**
	 * Used whenever bound is true, whether from submit, the title back icon or the Back key; 997
	 * makes the calling screen finish as well.
	 */
	private void finishAndRemoveRole() {
		setResult(997);
		sendBroadcast(new Intent("remove_game_role"));
		finish();
	}

	@Override
	public void onBackPressed() {

		// After a failed check the Back key always answers 998, never 999, so retrying needs the
		// retry button.
		if (bound) {
			finishAndRemoveRole();
			super.onBackPressed();
		} else {
			finishWithBack();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancle:
			finishWithBack();
			break;

		case R.id.btn_try_agin:
			finishWithRetry();
			break;

		case R.id.btn_submit:
			finishAndRemoveRole();
			break;
		case R.id.title_bar_left:
			if (bound) {
				finishAndRemoveRole();
			} else {
				finishWithBack();
			}
			break;
		default:
			break;
		}
	}
}
