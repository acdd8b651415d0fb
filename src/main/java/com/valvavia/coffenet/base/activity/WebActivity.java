/*
 * Shows a web page in a WebView, taking its title and URL from intent extras under getTitleKey()
 * and getUrlKey(). onCreate reads both extras before calling initWebView, which configures the
 * view and then applies them.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valvavia.coffenet.R;

public class WebActivity extends BaseActivity {
	private WebView webView;
	
	private String title;
	private String url;
	public static String getUrlKey(){
        return "key_url";
    }
	private void initWebView() {
		webView = (WebView) findViewById(R.id.web_view);
		webView.requestFocusFromTouch();
		webView.requestFocus();
		webView.getSettings().setAppCacheEnabled(true);
		// Pages are fetched from the network rather than served from the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setBuiltInZoomControls(true); 
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
	
	 
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// This later call wins, so the built-in zoom controls end up off.
		webView.getSettings().setBuiltInZoomControls(false);

		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);

		// An empty or missing title leaves the title bar as it was, and an empty or missing URL
		// leaves the view blank.
		if (!TextUtils.isEmpty(title)) {
			setTitleText(title);
		}
		if (!TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		initBackButton();
		if(getIntent() != null){
		    title = getIntent().getStringExtra(getTitleKey());
		    url = getIntent().getStringExtra(getUrlKey());
		}
		initWebView();
	}
}
