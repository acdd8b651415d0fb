/*
 * Login screen that checks the entered account and password locally and hands them to the
 * inherited loginByMobile, and also offers third-party login, registration, password recovery and
 * a shortcut straight to the main screen. onCreate routes every button to the single onClick
 * switch. It fills in the form from saved preferences when the stored login type is 100. It also
 * publishes the running screen through the static instance, which stays set from onCreate until
 * this screen's own onDestroy.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseLoginActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {

	private final String tag = LoginActivity.class.getSimpleName();

	/** 当前打开的登录页，登录成功后由BaseLoginActivity关闭 */
	public static LoginActivity instance;

	private ImageView qqLoginButton;

	private EditText userNameEdit, passwordEdit;
	private Button intoMainButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned in onCreate before any click handler can run, so instance points at this screen
		// for as long as it can take input.
		instance = this;
		setContentView(R.layout.activity_login);
		qqLoginButton = (ImageView) findViewById(R.id.btn_qq_login);
		userNameEdit = (EditText) findViewById(R.id.et_user_name);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		intoMainButton = (Button) findViewById(R.id.btn_into_main);
		qqLoginButton.setOnClickListener(this);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.layout_register).setOnClickListener(this);
		findViewById(R.id.layout_forget_password).setOnClickListener(this);
		findViewById(R.id.btn_weixin_login).setOnClickListener(this);
		intoMainButton.setOnClickListener(this);
		finishAfterLogin = true;
		String passport = PrefsManager.getInstance(this).getString("passport");
		String password = PrefsManager.getInstance(this).getString("password");
		int loginType = PrefsManager.getInstance(this).getInt("login_type",
				-1);
		// Prefill the saved account only for the passport login type
		if (!TextUtils.isEmpty(passport) && loginType == 100) {
			userNameEdit.setText(passport);
			passwordEdit.setText(password);
		}

		passwordEdit
				.setOnEditorActionListener(new LoginEditorActionListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The identity check stops a newer LoginActivity, created before this one is destroyed,
		// from losing its reference.
		if (instance == this) {
			instance = null;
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

	private void sendLoginBroadcast() {

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_into_main:
			// Skipping login opens the main screen and removes this one from the back stack, so
			// Back from the main screen does not return here.
			startActivity(new Intent(LoginActivity.this, MainActivity.class));
			finish();
			break;
		case R.id.layout_forget_password:
			startActivity(new Intent(LoginActivity.this,
					FindPasswordActivity.class));
			break;
		case R.id.layout_register:
			Intent intent = new Intent(LoginActivity.this,
					RegisterActivity.class);
			intent.putExtra("type", "register");
			startActivity(intent);
			MobclickAgent.onEvent(this, "event_register");
			break;
		case R.id.btn_login:
			// Length checks run before the network check, so bad input is reported even when
			// offline. For example, a 3-character name stops here, and a 5- or 17-character
			// password stops at the next check, while 6 to 16 characters pass.
			if (userNameEdit.getText().length() < 4) {
				Toast.makeText(LoginActivity.this,
						getString(R.string.input_phone_number),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (passwordEdit.getText().length() < 6
					|| passwordEdit.getText().length() > 16) {
				Toast.makeText(
						LoginActivity.this,
						getString(R.string.please_input_password),
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (!CommonUtils.isNetworkAvailable(this)) {
				Toast.makeText(this, getString(R.string.network_disable),
						Toast.LENGTH_SHORT).show();
				return;
			}
			
			Log.d(tag,"To Login!");
			// Only reached when the name has at least 4 characters, the password has 6 to 16, and
			// a network is available.
			loginByMobile(userNameEdit.getText().toString(), passwordEdit
					.getText().toString());
		
			break;
		case R.id.btn_weixin_login:
			// The third-party login request is made only when the package named here is installed;
			// otherwise a toast is shown and nothing else happens.
			if (!CommonUtils.isPackageInstalled(this, "com.tencent.mm")) {
				Toast.makeText(this, getString(R.string.text_weixin_not_found),
						Toast.LENGTH_SHORT).show();
			} else {
				requestWxLogin();
			}

			break;
		case R.id.btn_qq_login:
			MobclickAgent.onEvent(this, "event_login_qq");
			qqLogin();
			break;
		}
	}

}
