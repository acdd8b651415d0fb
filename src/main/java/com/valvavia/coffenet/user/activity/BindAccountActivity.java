/*
 * Shows two buttons for linking third-party accounts to the logged-in user and routes their clicks
 * by each button's text. When a button reads the bind_title string, the first checks that the
 * com.tencent.mm package is installed and the second starts qqLogin from BaseLoginActivity.
 * Otherwise each one returns early when the ids it checks are empty. Every click, back included,
 * is ignored while no user is logged in.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.activity.BaseLoginActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 绑定第三方账号页面
 */
public class BindAccountActivity extends BaseLoginActivity implements
		View.OnClickListener {
	private Button weiboButton;
	private Button qqButton;
	private final String tag2 = "BindAccountActivity";
	private int requestCode = 1000;

	private UserBean user;

	UMSocialService socialService;

	/**
	 * 初始化视图
	 */
	private void sendLoginBroadcast() {
		CommonUtils.initStatusBar(this);
		// The user is read only once here. onClick drops every click while it is null, so a later
		// login is not seen until the activity is created again.
		user = MApplication.getInstance().getUser(this);
		((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.bind_account));
		findViewById(R.id.title_bar_left).setOnClickListener(this);
		weiboButton = (Button) findViewById(R.id.btn_bind_weibo);
		qqButton = (Button) findViewById(R.id.btn_bind_qq);
		weiboButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_other_login_type);
		sendLoginBroadcast();
		initSocialService();
	}

	private void initSocialService() {
		socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 点击微信登录
	 */
	private void onWeiboBind() {
		if (weiboButton.getText().toString()
				.equals(getString(R.string.bind_title))) {
			// When the package is missing, a toast is shown and the method returns.
			boolean success = CommonUtils.isPackageInstalled(this,
					"com.tencent.mm");
			if (!success) {
				Toast.makeText(this,
						getString(R.string.text_weixin_not_found),
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			if (MApplication.getInstance().getUser(this) != null) {
				// The literal string "null" is treated as empty, so the check below sees unset
				// ids; when both ids are empty it returns.
				if ("null".equals(qqId)) {
					qqId = "";
				}
				if ("null".equals(unionId)) {
					unionId = "";
				}
				if (TextUtils.isEmpty(qqId)
						&& TextUtils.isEmpty(unionId)) {
					return;
				}

			}
		}
	}

	/**
	 * QQ登录
	 */
	private void onQqBind() {
		if (qqButton.getText().toString().equals(getString(R.string.bind_title))) {
			qqLogin();
		} else {
			if (user != null) {
				if (TextUtils.isEmpty(weiboId)) {
					return;
				}

			}
		}
	}


	/**
	 * Linked ids start empty; onWeiboBind rewrites the literal "null" to empty.
	 */
	String weiboId = "";
	String qqId = "";
	String unionId = "";

	@Override
	public void onClick(View v) {
		// Guards every branch, including the back buttons.
		if (user == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_bind_weibo:
			onWeiboBind();
			break;
		case R.id.btn_bind_qq:
			onQqBind();
			break;
		case R.id.title_bar_left:
		case R.id.btn_back:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
