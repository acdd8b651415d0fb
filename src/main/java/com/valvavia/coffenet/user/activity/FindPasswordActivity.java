/*
 * Resets a forgotten password with an SMS code. The get-code button checks the phone, requests a
 * code and starts a sixty-second countdown. The complete button checks all inputs in order and
 * sends phone, new password and code. Each request gets a callback built with this activity, and
 * the eye icon toggles the password between masked and plain text.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText codeEdit;
	Button getCodeButton;
	private ImageView eyeView;

	private FindPasswordCountDownTimer codeTimer;

	/**
	 * Starts true and is only read in this class; a get-code tap is ignored while it is false.
	 */
	boolean canGetCode = true;

	private void initViews() {
		initBackButton();
		setTitle(R.string.find_password);

		phoneEdit = (EditText) findViewById(R.id.et_user_name);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		codeEdit = (EditText) findViewById(R.id.et_verification_code);
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		eyeView = (ImageView) findViewById(R.id.iv_eye);
		eyeView.setOnClickListener(this);

		findViewById(R.id.btn_complete).setOnClickListener(this);

		// 60 * 1000 ms in total with a 1000 ms interval, so the timer ticks sixty times.
		codeTimer = new FindPasswordCountDownTimer(this, 60 * 1000, 1000);
	}

	/**
	 * 请求重置验证码
	 */
	private void requestResetCode() {
		onDismiss();
		ApiRequests.requestResetCode(
				phoneEdit.getText().toString().trim())
				.execute(new FindPasswordSendCodeCallback(this));
	}

	/**
	 * 重置密码
	 */
	private void resetPassword() {
		final String phone = phoneEdit.getText().toString().trim();
		final String code = codeEdit.getText().toString().trim();

        ApiRequests.resetPassword(
                phone,
                passwordEdit.getText().toString().trim(),
                code).execute(new FindPasswordResetCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_get_code:
				// The phone must be non-empty and pass isMobileNumber before a code is requested.
				if (phoneEdit.getText().length() == 0) {
					Toast.makeText(this, getString(R.string.please_input_phone),
							Toast.LENGTH_SHORT).show();
				} else if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
					Toast.makeText(this, getString(R.string.please_input_right_phone),
							Toast.LENGTH_SHORT).show();
				} else if (canGetCode) {
					// The countdown starts as soon as the request is sent, not when it succeeds.
					requestResetCode();
					codeTimer.start();
				}
				break;
			case R.id.btn_back:
				finish();
				break;
			case R.id.iv_eye: // 控制密码显示明文
				// The tag stores the shown state; a missing tag counts as hidden, so the first tap
				// reveals the text.
				boolean isShow = eyeView.getTag() != null
						&& (Boolean) eyeView.getTag();
				// 明文/密文切换
				if (isShow) {
					eyeView.setImageResource(R.drawable.icon_eye_normal);
					passwordEdit
							.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					// Plain text uses the phonetic variation; masking restores TEXT with the
					// PASSWORD variation.
					passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PHONETIC);
					eyeView.setImageResource(R.drawable.icon_eye_pressed);
				}
				// 设置切换状态
				eyeView.setTag(!isShow);
				break;
			case R.id.btn_complete:
				// Checks run in order and only the first failure is shown in a toast; the new
				// password's format is checked with CommonUtils.isValidUsername.
				if (phoneEdit.getText().length() == 0) {
					Toast.makeText(this,
							getString(R.string.input_register_phone_number), Toast.LENGTH_SHORT)
							.show();
				} else if (codeEdit.getText().length() == 0) {
					Toast.makeText(this, getString(R.string.please_input_code),
							Toast.LENGTH_SHORT).show();
				} else if (passwordEdit.getText().length() == 0) {
					Toast.makeText(this, getString(R.string.input_new_password),
							Toast.LENGTH_SHORT).show();
				} else if (!CommonUtils.isMobileNumber(phoneEdit.getText()
						.toString())) {
					Toast.makeText(this,
							getString(R.string.please_input_right_phone),
							Toast.LENGTH_SHORT).show();
				} else if (!CommonUtils.isValidUsername(passwordEdit.getText().toString())) {
					Toast.makeText(
							this,
							getString(R.string.password_invalid_format),
							Toast.LENGTH_SHORT).show();
				} else {
					resetPassword();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to Umeng analytics, paired with the onResume report.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
