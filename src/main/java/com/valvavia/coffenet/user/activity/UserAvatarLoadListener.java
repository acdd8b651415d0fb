/*
 * Image-loading listener for the user-info avatar. When the bitmap arrives, it is handed to the
 * activity's applyBlur. The start and failure hooks only call the library base class.
 */
package com.valvavia.coffenet.user.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class UserAvatarLoadListener extends SimpleImageLoadingListener {
	final UserInfoActivity userInfoActivity;
	
	UserAvatarLoadListener(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	public void onLoadingComplete(String s, View view, Bitmap bitmap) {
		userInfoActivity.applyBlur(bitmap);
	}

	public void onLoadingFailed(String s, View view, FailReason failreason) {
		super.onLoadingFailed(s, view, failreason);
	}

	public void onLoadingStarted(String s, View view) {
		super.onLoadingStarted(s, view);
	}
}
