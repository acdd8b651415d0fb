/*
 * onCreate publishes this activity in the static instance. onDestroy clears it only while it still
 * points here, so an older copy destroyed late cannot erase a newer one.
 */
package com.valvavia.coffenet.wxapi;

import android.os.Bundle;

import com.valvavia.coffenet.base.activity.BaseLoginActivity;

/**
 * 微信登录回调页面：登录完成后由BaseLoginActivity通过instance关闭。
 */
public class WXEntryActivity extends BaseLoginActivity {

	/** 当前打开的微信回调页，没有时为null */
	public static WXEntryActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
}
