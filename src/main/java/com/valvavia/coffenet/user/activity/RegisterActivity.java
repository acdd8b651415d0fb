/*
 * Registration screen with phone, password and verification-code fields. It also has a "bind"
 * mode, chosen by the "type" intent extra, that changes the title, tip and button text. The
 * get-code button checks the phone number and requests a code through ApiRequests. The next button
 * checks every field and, outside bind mode, submits the registration with a
 * RegisterResponseCallback. The static registerActivity exposes the running screen, and a
 * VerificationCodeTimer built for this screen is kept with codeEnabled, which gates new code
 * requests.
 */
package com.valvavia.coffenet.user.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText passwordEdit;
	private ImageView eyeButton;
	private EditText codeEdit;
	/**
	 * Package-visible, like countDownTimer and codeEnabled, so other classes in this package can
	 * reach them.
	 */
	Button getCodeButton;
	VerificationCodeTimer countDownTimer;
	/** 设备唯一标识码 */
	private String deviceId;
	/**
	 * Starts true; while it is false, taps on the get-code button are ignored without any message.
	 */
	boolean codeEnabled = true;
	private Button nextButton;
	private String type = "";
	private TextView bottomText;

	public static Activity registerActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
	}

	private void initViews() {
		TextView titleText = (TextView) findViewById(R.id.title_bar_text);
		nextButton = (Button) findViewById(R.id.btn_next);
		bottomText = (TextView) findViewById(R.id.bottom_text);
		nextButton.setOnClickListener(this);
		// A missing extra leaves type null, which every "bind".equals check treats as
		// registration.
		type = getIntent().getStringExtra("type");
		if ("bind".equals(type)) {
			titleText.setText(getString(R.string.bind_phone_number_top_title));
			bottomText.setText(getString(R.string.register_bottom_tips,
					getString(R.string.bind_title)));
			nextButton.setText(getString(R.string.bind_title));
		} else {
			titleText.setText(getString(R.string.register));
			bottomText.setText(getString(R.string.register_bottom_tips,
					getString(R.string.register_top_title)));
			nextButton.setText(getString(R.string.next));
		}

		// Set each time the views are built and never cleared in this class.
		registerActivity = this;
		ImageView backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.et_user_name);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		eyeButton = (ImageView) findViewById(R.id.iv_eye);
		eyeButton.setOnClickListener(this);
		codeEdit = (EditText) findViewById(R.id.et_verification_code);
		getCodeButton = (Button) findViewById(R.id.btn_get_code);
		getCodeButton.setOnClickListener(this);
		// Given 60 * 1000 and 1000, which is sixty seconds in one-second steps.
		countDownTimer = new VerificationCodeTimer(this, 60 * 1000, 1000);
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// If the permission is refused, deviceId stays null and setup continues.
			deviceId = tm.getDeviceId();
		} catch (SecurityException e) {
			// 没有读取手机状态的权限（Android 10起普通应用无法读取设备号）
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void sendVerifyCode() {
		onDismiss();
		// The phone number is trimmed before sending, while isMobileNumber checked the untrimmed
		// text.
		ApiRequests
				.requestRegisterCode(phoneEdit.getText().toString().trim())
				.execute(new RegisterCallback(this));
	}

	private void bindPhone() {

	}

	private void submitRegister() {
		onDismiss();
		ApiRequests
				.registerByPhone(phoneEdit.getText().toString().trim(),
						passwordEdit.getText().toString().trim(),
						codeEdit.getText().toString().trim())
				.execute(new RegisterResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		// Checks run in screen order and stop at the first failure: phone present, phone format,
		// code present, password present, password format.
		case R.id.btn_next:
			if (phoneEdit.getText().length() == 0) {
				Toast.makeText(this, getString(R.string.please_input_phone),
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
				Toast.makeText(this,
						getString(R.string.please_input_right_phone),
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (codeEdit.getText().length() == 0) {
				Toast.makeText(this, getString(R.string.please_input_code),
						Toast.LENGTH_SHORT).show();
				return;

			}

			// The password is checked untrimmed here but submitted trimmed by submitRegister.
			String password = passwordEdit.getText().toString();
			if (password.length() == 0) {
				Toast.makeText(this, getString(R.string.please_input_password),
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (!CommonUtils.isValidUsername(password)) {
				Toast.makeText(this,
						getString(R.string.password_invalid_format),
						Toast.LENGTH_SHORT).show();
				return;
			}

			// The analytics event is recorded only after every check passes, in either mode.
			MobclickAgent.onEvent(this, "event_register_next");
			if ("bind".equals(type)) {
				bindPhone();
			} else {
				submitRegister();
			}
			break;
		case R.id.iv_eye:
			boolean visibility = false;
			if (eyeButton.getTag() != null) {
				visibility = (Boolean) eyeButton.getTag();
			}
			if (visibility) {
				eyeButton.setImageResource(R.drawable.icon_eye_normal);
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				passwordEdit.setInputType(192);
				eyeButton.setImageResource(R.drawable.icon_eye_pressed);
			}
			visibility = !visibility;
			eyeButton.setTag(visibility);
			break;
		case R.id.btn_get_code:
			// Get-code repeats the two phone checks from the next button, so a code is never
			// requested for a missing or badly formatted number.
			if (phoneEdit.getText().length() == 0) {
				Toast.makeText(this, getString(R.string.please_input_phone),
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString())) {
				Toast.makeText(this,
						getString(R.string.please_input_right_phone),
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Network availability is checked only while codeEnabled is true; otherwise the tap
			// has no visible effect.
			if (codeEnabled) {
				if (CommonUtils.isNetworkAvailable(this)) {
					if (!"bind".equals(type)) {
						MobclickAgent.onEvent(this, "event_register_code");
						sendVerifyCode();
					}
				} else {
					Toast.makeText(RegisterActivity.this,
							getString(R.string.network_disable),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
}
