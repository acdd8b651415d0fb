/*
 * WebViewClient for LolWebViewActivity that loads every requested URL in the same WebView and
 * returns true, telling WebView the load was handled here.
 */
package com.valvavia.coffenet.gamedata;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the role web page inside the screen's WebView, so back walks its history.
 */
class RoleWebViewClient extends WebViewClient {

	final LolWebViewActivity activity;

	RoleWebViewClient(LolWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
