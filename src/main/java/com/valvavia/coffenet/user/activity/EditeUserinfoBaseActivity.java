/*
 * Holds the profile fields that editor screens fill in and sends them together. Subclasses set
 * nickname, city, constellation and the rest, then call submitUserInfo, which posts them with the
 * stored token. onSaveSuccess is an empty hook that subclasses override.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.user.bean.TokenBean;
import com.valvavia.coffenet.user.bean.UserBean;

public class EditeUserinfoBaseActivity extends BaseActivity {

	protected  String nickname, gender, city,
	constellation, signature,loveBar ;
	public int sex;
	protected UserBean userBean;
	public EditeUserinfoBaseActivity() {
	}

	/**
	 * Starts sex (sent as isPrivate) from the stored user's setting, so an edit keeps the privacy
	 * choice unless a subclass sets it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UserBean user = MApplication.getInstance().getUser(this);
		if (user != null && user.getUser() != null) {
			sex = user.getUser().getIsPrivate();
		}
	}


	/**
	 * Does nothing without a stored user or token. An empty gender is filled from the stored user,
	 * which must then be non-null. Every other field goes as held, null included, and the uid
	 * comes from the token.
	 */
	public void submitUserInfo() {
		userBean = MApplication.getInstance().getUser(this);
		if (userBean != null) {
			TokenBean token = userBean.getToken();
			if (token != null) {
				onDismiss();
				if (TextUtils.isEmpty(gender)){
					gender=userBean.getUser().getGender();
				}
				ApiRequests.editUserProfile(token.getUid(), token.getAccess_token(), nickname,gender,
						signature,sex,city,constellation,loveBar).execute(new EditUserInfoBaseCallback(this));
			}
		}
	}

	protected void onSaveSuccess(){}
}
