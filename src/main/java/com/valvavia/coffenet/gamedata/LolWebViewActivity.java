/*
 * Shows a role's page in a WebView. The server name from the "GameRoleBean" extra is looked up in
 * the stored server dictionary to find its sid. The page URL is then built from
 * ApiRequests.webUrl, that sid and the role name. The back button moves through the WebView
 * history before closing the screen, and the WebView is destroyed along with the activity.
 */
package com.valvavia.coffenet.gamedata;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.LolServerBean;
import com.valvavia.coffenet.dictionary.DictionaryManager;
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.List;

import org.json.JSONException;

public class LolWebViewActivity extends BaseActivity {

	private WebView webView;

	/**
	 * A linear search that returns the sid of the first server whose name matches. It returns 0
	 * for a null list, an empty name or no match.
	 */
	private int findServerId(List<LolServerBean> serverList, String name) {
		if (serverList == null || TextUtils.isEmpty(name)) return 0;
		for (int i = 0, size = serverList.size(); i < size; i ++) {
			if (name.equals(serverList.get(i).getSvrName())) {
				return serverList.get(i).getSid();
			}
		}
		return 0;
		
	}
	/**
	 * 加载webView
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webview);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new RoleWebViewClient(this));
		
		// Nothing is loaded if there is no role or the dictionary entry is empty.
		GameRoleBean role = (GameRoleBean) (getIntent().getSerializableExtra("GameRoleBean"));
		if (role != null) {
			int serverId = 0;
			String dictStr = DictionaryManager.getInstance(this).getValue("DIC_LOL_SERVER");
			if (!TextUtils.isEmpty(dictStr)) {
				BaseResponse baseResponse = new BaseResponse();
				baseResponse.setData(dictStr);
				try {
					// If parsing fails, serverId stays 0 and the page still loads.
					serverId = findServerId(baseResponse.parseList(LolServerBean.class), role.getSvrName());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				System.out.println("角色详情" + ApiRequests.webUrl + "areaId:" + serverId + "/player:" + role.getName());
				// For example, sid 5 and name Foo give webUrl followed by "areaId:5/player:Foo".
				webView.loadUrl(ApiRequests.webUrl + "areaId:" + serverId + "/player:" + role.getName());
			}
		}

	}


	//拦截WebView 实现返回键操作
	@Override
	public  void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lol_detail);
		initWebView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Checked because webView is only assigned once initWebView has run.
		if (webView != null) {
			webView.destroy();
		}
	}
	
}
