/*
 * Checks that a game role the user typed belongs to the account signed in through a web login
 * page, then binds that role to the app account. The WebView loads the login page while posing as
 * a desktop browser. The auth button passes gameUid as a cookie to ApiRequests.lolMyArea with a
 * RoleVerifyCallback. matchRoleName looks up each candidate role's name over HTTP and keeps the id
 * of the first one equal to roleName. submitBinding sends that id, qqNumber and the server sid to
 * ApiRequests.gameBind. startResultActivity opens AuthRoleResultActivity, whose result codes 998,
 * 999 and 997 onActivityResult handles, while the shared busy flag blocks leaving during a bind.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.LolServer;
import com.valvavia.coffenet.user.bean.BaseRoleInfo;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.LolRoleInfo;
import com.valvavia.coffenet.user.bean.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URLDecoder;
import java.util.List;

public class AuthRoleActivity extends BaseActivity implements View.OnClickListener {
	protected WebView webView;
	/** QQ登录页面url */
	private String loginUrl = "https://ui.ptlogin2.qq.com/cgi-bin/login?appid=1600000092&pt_ttype=1&daid=&style=9&s_url=http%3A%2F%2Flol.qq.com";

	/** 获取模拟PC端用户代理 */
	private String userAgent = "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:50.0) Gecko/20100101 Firefox/50.0";

	private String roleQueryUrl = "http://apps.game.qq.com/lol/api/v2013/name.php?p2=27&c1=unseven&d1=retSYNameObj&r=0.6218630072011015";
	private String title;// 跳转标题

	ImageView backButton;
	private RelativeLayout coverLayout;
	private Button authButton;// 认证

	String lolHomeUrl = "http://lol.qq.com/";
	String lolHttpsUrl = "https://lol.qq.com/";

	String gameUid = null;
	/**
	 * qqNumber must be non-empty for submitBinding to send anything; it is cleared on retry and in
	 * onDestroy.
	 */
	String qqNumber = null;

	/**
	 * Set only by matchRoleName when a looked-up name matches; submitBinding refuses to run while
	 * it is empty.
	 */
	private String lolNameUid = null;
	private String roleName;
	private LolServer server;

	boolean bindSucceeded = false;

	View coverAllLayout;

	/**
	 * True while a binding request is pending, which makes back() and onBackPressed do nothing.
	 * submitBinding sets it; startResultActivity and the empty-cookie branch of queryLolUid clear
	 * it.
	 */
	boolean busy = false;

	TextView loadingText;

	Handler handler;

	String verifyingMessage = "正在验证，请等待";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_role_web);
		busy = false;
		backButton = (ImageView) findViewById(R.id.title_bar_left);
		backButton.setOnClickListener(this);
		setTitleText("角色校验");
		loadingText = (TextView) findViewById(R.id.loadint_text);
		// The role name comes from the intent extra when present. Otherwise it falls back to the
		// role stored on the application, building a LolServer that carries only the sid. Any
		// exception is swallowed, so roleName and server may stay null.
		try {
			this.server = (LolServer) getIntent().getSerializableExtra(
					"key_game_server");
			this.roleName = getIntent().getStringExtra("key_game_role_name");
			if (TextUtils.isEmpty(this.roleName)) {
				GameRoleBean bean = MApplication.getInstance().getGameRole();
				if (bean != null) {
					this.roleName = bean.getName();
					this.server = new LolServer();
					this.server.setSid(bean.getSid());
				}
			}

		} catch (Exception ex) {

		}

		initViews();

		webView.loadUrl(this.loginUrl);

		handler = new ActivityHandler(this);
	}

	@Override
	protected void onDestroy() {
		qqNumber = null;
		super.onDestroy();
	}

	/**
	 * 提交绑定信息
	 */
	final void submitBinding() {
		UserBean user = MApplication.getInstance().getUser(this);
		if (user == null) {
			Log.i("绑定角色", "user is null");
			return;
		}
		// Nothing is sent unless a user is logged in, matchRoleName has set lolNameUid and
		// qqNumber is known; each miss only logs.
		if (TextUtils.isEmpty(lolNameUid) || TextUtils.isEmpty(this.qqNumber)) {
			// 为空，没有验证
			Log.i("绑定角色", "lolNameUid or qq is null" + ":" + "lolNameUid:"
					+ lolNameUid + ";qq:" + qqNumber);

			return;
		}
		// busy is raised and the back button hidden before the request so the user cannot leave
		// mid-bind; BindRoleCallback receives the response.
		busy = true;
		backButton.setVisibility(View.INVISIBLE);
		ApiRequests.gameBind(user.getUser().getUid(),
				user.getToken().getAccess_token(), 1, server.getSid(),
				this.roleName, user.getUser().getPassport(), lolNameUid,
				qqNumber).execute(new BindRoleCallback(this));
	}

	/**
	 * 查询Lol游戏角色名称
	 */
	private String queryGameRoleName(String cookie, String gameUid,
			LolRoleInfo info) {
		Log.i("lol", ",,,getLolGameName");
		// The role's base info is fetched with the caller's cookie through OkHttpUtils'
		// synchronous execute(), so this call blocks and cannot run on the main thread.
		String url = String.format(
				"https://apps.game.qq.com/lol/api/v2013/userinfo.php?p1=%s&p2=%s&d1=retBaseinfo&r=0.509462672441277&_=1489545638310",
				gameUid, server.getSid());
		Log.i("查询角色", url);
		String gamePlayerName = null;
		try {
			String bindResult = OkHttpUtils.get()
					.addHeader("cookie", cookie).url(url).build().execute()
					.body().string();

			Log.i("绑定角色", bindResult);

			// 截取JSONP回调中的JSON部分
			int p1 = bindResult.indexOf("{");
			int p2 = bindResult.lastIndexOf("}");
			// The reply wraps its JSON in a script callback. Keeping the text from the first '{'
			// to the last '}' turns cb({"a":1}); into {"a":1}. With no brace, substring throws and
			// the catch leaves the result null.
			bindResult = bindResult.substring(p1, p2 + 1);
			Gson gson = new Gson();
			BaseRoleInfo baseInfo = gson
					.fromJson(bindResult, BaseRoleInfo.class);
			if (baseInfo == null) {
				Log.i("lol", "line 248" + "角色验证失败");
			}
			else if (baseInfo.getMsg() != null
					&& !TextUtils.isEmpty(baseInfo.getMsg().getName())) {
				Log.i("lol", "获取角色名" + baseInfo.getMsg().getName());
				// The name arrives URL-encoded and is decoded as UTF-8 before it is compared. A
				// null return means the lookup or the parsing failed.
				gamePlayerName = URLDecoder.decode(baseInfo.getMsg()
						.getName(), "utf-8");
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return gamePlayerName;
	}

	/**
	 * Roles are checked in list order, skipping any whose lookup failed, and the loop stops at the
	 * first trimmed exact match. For example " Abc " matches "Abc" but not "abc". roleName and
	 * server must be non-null here, and each iteration makes one blocking request.
	 */
	boolean matchRoleName(String cookie, List<LolRoleInfo> roles) {
		for (LolRoleInfo info : roles) {
			// 查询角色名称
			String name = queryGameRoleName(cookie, info.getId(), info);
			Log.i("lol", "查询到的角色名:" + name);
			if (TextUtils.isEmpty(name)) {
				continue ;
			}
			Log.i("lol", "输入的角色名:" + roleName);
			Log.i("lol", "输入的服务器名:" + server.getSvrName());
			if (name.trim().equals(roleName.trim())){
				this.lolNameUid = info.getId();
				Log.i("lol", "查询验证结果true:");
				return true;
			}
		}
		Log.i("lol", "查询验证结果false:");
		return false;
	}

	/**
	 * Clears busy, posts message 2 to handler and launches the result screen with the outcome as a
	 * boolean under getDataKey(). onActivityResult looks only at the result code, not at request
	 * code 100.
	 */
	void startResultActivity(boolean succeeded) {
		busy = false;

		handler.sendEmptyMessage(2);

		Intent intent = new Intent(this, AuthRoleResultActivity.class);
		intent.putExtra(getDataKey(), succeeded);
		startActivityForResult(intent, 100);
	}

	/**
	 * 发起角色验证（根据角色名、角色所在服务器）
	 */
	final void onAuthClick() {
		// gameUid is passed as the cookie argument; when it is empty, no request is made.
		queryLolUid(gameUid);

	}

	/**
	 * Result 102 is one of the codes BindGameRoleActivity.onActivityResult finishes on. Does
	 * nothing while busy.
	 */
	private void back() {
		if (!busy) {
			setResult(102);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (coverAllLayout != null) {
			coverAllLayout.setVisibility(View.GONE);
		}

		// 998 means the user gave up: cookies and cache are wiped so the next visit starts logged
		// out, then back() answers 102.
		if (resultCode == 998) {// 返回
			if (webView != null) {
				CookieManager.getInstance().removeAllCookie();
				webView.clearCache(true);
			}
			back();
		} else if (resultCode == 999) {// 重试
			bindSucceeded = false;
			qqNumber = null;
			if(!TextUtils.isEmpty(loginUrl)&&webView!=null)
			{
			busy = true;

			backButton.setVisibility(View.INVISIBLE);

			CookieManager.getInstance().removeAllCookie();
			webView.clearCache(true);
			webView.loadUrl(loginUrl);
			busy = false;
			backButton.setVisibility(View.VISIBLE);
			}
		} else if (resultCode == 997) {// 去领取
			if (webView != null) {
				CookieManager.getInstance().removeAllCookie();
				webView.clearCache(true);
			}
			setResult(997);
			finish();
		}

	}

	/**
	 * 获取游戏角色uid
	 */
	private void queryLolUid(String cookie) {
		Log.i("lol", "getLolGameUid");
		if (TextUtils.isEmpty(cookie)) {

			busy = false;

		} else {
			ApiRequests.lolMyArea(cookie,
					new RoleVerifyCallback(this, cookie));
		}
	}

	/**
	 * Strips spaces, splits on ';' and takes the first entry that starts with uin=o and splits on
	 * =o0 into exactly two parts. For example "a=1; uin=o0123" yields "123". Returns null for
	 * empty input or when no entry qualifies.
	 */
	final String extractUin(String cookie) {
		String uin = null;
		if (!TextUtils.isEmpty(cookie)) {
			String[] cookies = cookie.replace(" ", "").split(";");
			for (int index = 0; index < cookies.length; index++) {
				String data = cookies[index];
				if (TextUtils.isEmpty(data)) {
					continue;
				}
				data.trim();
				if (data.startsWith("uin=o")) {

					String[] params = data.split("=o0");
					if (params != null && params.length == 2) {
						uin = params[1];
						break;
					}
				}
			}
		}
		return uin;
	}

	/**
	 * Sets the WebView up for the login flow: no caching, JavaScript and DOM storage on, and the
	 * desktop user agent. Zoom controls are set on and then off, so they end disabled.
	 */
	private void initViews() {
		authButton = (Button) findViewById(R.id.btn_auth);
		authButton.setOnClickListener(this);

		coverAllLayout = findViewById(R.id.cover_all_layout);
		coverAllLayout.setVisibility(View.GONE);

		webView = (WebView) findViewById(R.id.web_view);

		webView.setWebViewClient(new AuthWebViewClient(this));

		webView.requestFocusFromTouch();
		webView.requestFocus();
		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUserAgentString(userAgent);

		coverLayout = (RelativeLayout) findViewById(R.id.cover_layout);
		coverLayout.setOnClickListener(this);

		if (!TextUtils.isEmpty(this.title)) {
			setTitleText(this.title);
		}
		if (!TextUtils.isEmpty(loginUrl)) {
			webView.loadUrl(loginUrl);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			back();
			break;

		case R.id.btn_auth:
			onAuthClick();
			break;
		case R.id.cover_layout:
			coverLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// While busy the Back key is swallowed. Otherwise back() already finishes with 102 before
		// the default handling runs.
		if (!busy) {
			back();
			super.onBackPressed();
		}
	}

}
