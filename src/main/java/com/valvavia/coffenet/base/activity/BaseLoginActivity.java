/*
 * Handles every login path: phone and password, server open-id login (type 1, type 3 and the
 * general requestLogin), QQ and WeChat authorization through the Tencent SDKs, and the follow-up
 * chat login through EMClient. Each server request runs with its own callback. onLoginSuccess
 * turns a server response into the stored user, saved credentials, chat login and group loading.
 * The SDK handles sit in static fields that are created on the first onCreate and shared by all
 * instances. finishAfterLogin decides whether a success moves on to another screen and closes this
 * one.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.DataCache;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.RegisterStepTwoActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.valvavia.coffenet.wxapi.WXEntryActivity;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

/**
 * 提供基本登录的activity<br/>
 * 包括手机登录、QQ微信登录、环信登录<br/>
 */
public class BaseLoginActivity extends BaseActivity {
	public static IWXAPI wxApi;

	public static Tencent tencentApi;
	static boolean loggingIn = false;
	/** 登录成功后是否跳转页面并关闭当前页面 */
	public boolean finishAfterLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handles are created only while still null, so every later login screen reuses the
		// first ones.
		if (tencentApi == null) {
			tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		}
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
			wxApi.registerApp("YOUR_WX_APP_ID");
		}
	}

	private UserInfo qqUserInfo;

	/**
	 * Asks for the user's joined groups from offset 0, up to 100 of them. The user's uid is passed
	 * both as the requester and as the member being queried, and MatchGroupCallback2 receives the
	 * list.
	 */
	public void loadUserInfo(UserBean bean) {
		MatchGroupCallback2 callback = new MatchGroupCallback2(this);
		ApiRequests
				.groupJoinedList(bean.getUser().getUid(), bean.getToken().getAccess_token(), bean.getUser().getUid(), 0,
						100).execute(callback);
	}

	/**
	 * If the response does not parse into a UserBean, only a network-error toast is shown and
	 * nothing else changes. Otherwise it broadcasts action_login, stores the user and saves the
	 * credentials, then branches on status: status 1 opens RegisterStepTwoActivity, and status 2
	 * logs into chat, opens MainActivity and loads groups. Both screen changes happen only when
	 * finishAfterLogin is set. Any other status skips both branches. Open LoginActivity and
	 * WXEntryActivity instances are finished in every non-null case.
	 */
	final void onLoginSuccess(BaseResponse response, String passport, String password, int loginType, String unionid) {
		UserBean user = response.parseData(UserBean.class);
		if (user == null) {
			showToast(getString(R.string.toast_network_error));
		} else {
			sendLoginBroadcast();// 发送登陆成功广播
			MApplication.getInstance().setUser(user);
			saveLoginInfo(passport, password, loginType, unionid);
			int ustatus = user.getUser().getUstatus();
			if (ustatus == 1) { // 用户状态（1补全数据，2正常用户）
				if (finishAfterLogin) {
					Intent intent = new Intent(this, RegisterStepTwoActivity.class);
					intent.putExtra("user", user);
					startActivity(intent);
				}
			} else if (ustatus == 2) {
				// 有缓存的本用户环信账号则直接登录，否则向服务器获取
				DataCache cache = DataCache.getNamedInstance(this, "easemob");
				// Cached chat credentials are reused only when the cached uid and password are
				// both present and the cached uid matches the new user. For example, a cached uid
				// "A" with a new user "B" falls through to checkAccount, which fetches the account
				// from the server.
				if (!TextUtils.isEmpty(cache.getString("EASEMOB_UID"))
						&& !TextUtils.isEmpty(cache.getString("EASEMOB_PASSWORD"))) {
					if (cache.getString("EASEMOB_UID").equals(user.getUser().getUid())) {
						loginEasemob(cache.getString("EASEMOB_EID"),
								cache.getString("EASEMOB_PASSWORD"));
					} else {
						checkAccount();
					}
				} else {
					checkAccount();
				}
				if (finishAfterLogin) {
					Intent intent = new Intent(this, MainActivity.class);
					startActivity(intent);
				}

				sendBroadcast(new Intent("action_login"));
				loadUserInfo(user);
			}
			if (LoginActivity.instance != null) {
				LoginActivity.instance.finish();
			}
			if (WXEntryActivity.instance != null) {
				WXEntryActivity.instance.finish();
			}
			if (finishAfterLogin) {
				finish();
			}
		}
	}

	/**
	 * These four preference keys hold what a later automatic login would need, including which
	 * login type was used.
	 */
	final void saveLoginInfo(String passport, String password, int loginType, String unionid) {
		PrefsManager.getInstance(this).putString("passport", passport);
		PrefsManager.getInstance(this).putString("password", password);
		PrefsManager.getInstance(this).putInt("login_type", loginType);
		PrefsManager.getInstance(this).putString("unionid", unionid);
	}

	private String tag = BaseLoginActivity.class.getSimpleName();
	// 用于qq接口
	public static void saveQqToken(JSONObject userInfo) {
		// Missing keys and any other exception are swallowed silently. The token is applied only
		// when the token, expiry and open id are all non-empty.
		try {
			String accessToken = userInfo.getString("access_token");
			String expires = userInfo.getString("expires_in");
			String openId = userInfo.getString("openid");
			if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
				tencentApi.setAccessToken(accessToken, expires);
				tencentApi.setOpenId(openId);
			}
		} catch (Exception e) {
		}
	}

	/** 从qq获取用户信息 */
	void initQqUserInfo(final JSONObject contentInfo) {
		// Does nothing without a valid QQ session. QqLoginListener2 receives the profile together
		// with the original contentInfo.
		if (tencentApi != null && tencentApi.isSessionValid()) {
			QqLoginListener2 listener = new QqLoginListener2(this, contentInfo);
			qqUserInfo = new UserInfo(this, tencentApi.getQQToken());
			qqUserInfo.getUserInfo(listener);
		}
	}

	/**
	 * Only the exact string "男" maps to "M". Any other non-empty value maps to "F", and null or
	 * empty gives "".
	 */
	String genderCode(String gender) {
		if (!TextUtils.isEmpty(gender)) {
			return "男".equals(gender) ? "M" : "F";
		}
		return "";
	}

	void sendLoginBroadcast() {
		sendBroadcast(new Intent("action_login"));
	}

	/** mobile login */
	public void loginByMobile(String passport, String password) {
		// The progress dialog appears only on screens that move on after login.
		if (finishAfterLogin)
			showProgress();
		ApiRequests.userPassportLogin(passport, password).execute(new LoginCallback(this, passport, password));
	}

	/** openId login, login type 1 */
	public void loginByAccount(String account, String password) {
		// Empty strings fill the unused unionid and profile fields. The callback keeps the account
		// and password for its own use.
		ApiRequests.userOpenIdLogin(account, 1, password, "", "", "", "").execute(new QqAutoLoginCallback(this, account, password));
	}

	/** openId login with unionid, login type 3 */
	public void loginByThirdParty(String openId, String password, String unionId) {
		ApiRequests.userOpenIdLogin(openId, 3, password, unionId, "", "", "").execute(new WxAutoLoginCallback(this, openId, password, unionId));
	}

	/** login easemob */
	public void loginEasemob(final String eid, final String easePassword) {
		// Skips the call while a chat connection already exists, so a repeated login does not
		// start a second session.
		if (!EMClient.getInstance().isConnected()) {
			EMClient.getInstance().login(eid, easePassword, new HxLoginCallback(this));
		}
	}

	/**
	 * 微信登录
	 */
	public void requestWxLogin() {
		// The scope asks for user-profile access, and the fixed state string is sent with the
		// request.
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "carjob_wx_login";
		wxApi.sendReq(req);
	}

	/**
	 * Kept as a field so that onActivityResult can pass the QQ result to the same listener that
	 * qqLogin registered.
	 */
	IUiListener qqListener = new QqLoginListener(this);

	public void qqLogin() {
		tencentApi.login(this, "all", qqListener);
	}

	/** 获取环信账号 */
	public void checkAccount() {
		// Reads the user that onLoginSuccess stored; EasemobLoginCallback receives the chat
		// account that the server returns.
		UserBean user = MApplication.getInstance().getUser(this);
		if (user == null) {
			Log.e(tag, "Login return null, system err.");
		} else {
			ApiRequests.userEasemob(user.getUser().getUid(), user.getToken().getAccess_token()).execute(
					new EasemobLoginCallback(this));
		}
	}

	/** login message */
	public void requestLogin(int loginType, String openId, String password, String unionid, String wx_name,
			String wx_sex, String wx_headurl) {
		// Unlike the fixed-type methods, the caller picks the login type and can pass the WeChat
		// name, sex and avatar URL. LoginResultCallback keeps all of these.
		ApiRequests
				.userOpenIdLogin(openId, loginType, password, unionid, wx_name, wx_sex, wx_headurl)
				.execute(
						new LoginResultCallback(this, openId, password, loginType, unionid, wx_headurl, wx_sex,
								wx_name));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(tag, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
		// QQ登录与应用吧的请求码
		if (requestCode == 11101 || requestCode == 10102) {
			Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
