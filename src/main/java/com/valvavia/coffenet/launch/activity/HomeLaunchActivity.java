/*
 * Launch screen: it starts location, tries an automatic login with saved credentials, then holds a
 * full-screen image for two seconds and moves on. sendLoginBroadcast also sets prefs and
 * loadingImage, so it must run before startLaunchAnimation and goNext use them. The animation's
 * end, through LaunchAnimationListener, calls goNext.
 */
package com.valvavia.coffenet.launch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseLoginActivity;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.umeng.socialize.utils.Log;

public class HomeLaunchActivity extends BaseLoginActivity {
	private static final String TAG2 = HomeLaunchActivity.class.getSimpleName();
	/** 启动图 */
	private ImageView loadingImage;

	private Animation fadeAnimation;
	private PrefsManager prefs;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_launch);
		MApplication.getInstance().startLocation();// 开启定位
		// 基础设置
		sendLoginBroadcast();
		startLaunchAnimation();
	}

	private void sendLoginBroadcast() {
		finishAfterLogin = false;
		MApplication.getInstance().requestLocation();// 请求位置
		prefs = PrefsManager.getInstance(this);
		// A value of -1 or an empty username or password means there is no saved login. Type 1
		// logs in by account, 2 and 3 skip auto-login, and any other stored type, such as 0, logs
		// in by mobile.
		int loginType = prefs.getInt("login_type", -1);
		String username = prefs.getString("passport");
		String password = prefs.getString("password");
		if (loginType != -1 && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			switch (loginType) {
			case 1:
				loginByAccount(username, password);
				break;
			case 2:
			case 3:
				break;
			default:
				loginByMobile(username, password);
				break;
			}
		}
		loadingImage = (ImageView) findViewById(R.id.iv_loading);
	}

	/**
	 * 启动页面的动画都执行完毕后，根据情况判断是进入主页还是引导页
	 */
	final void goNext() {
		// The guide writes 1 here when it exits, so a missing or 0 value opens the guide and 1 or
		// more opens the main screen; both paths finish this activity.
		if (prefs.getInt("is_guide_show_version", 0) < 1) {// 显示引导页
			Intent intent = new Intent(this, HomeGuideActivity.class);
			startActivity(intent);
			finish();
		} else {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/** 启动图停留2秒的动画，结束后跳转 */
	private void startLaunchAnimation() {
		// Alpha from 1.0 to 1.0 leaves the image unchanged; the animation only serves as a 2000 ms
		// timer whose end triggers goNext.
		fadeAnimation = new AlphaAnimation(1.0f, 1.0f);
		fadeAnimation.setDuration(2000);
		/* 添加动画监听器 */
		fadeAnimation.setAnimationListener(new LaunchAnimationListener(this));
		loadingImage.setAnimation(fadeAnimation);
	}

	@Override
	protected void onResume() {
		Log.d(TAG2, "launch onresume");
		super.onResume();
	}

}
