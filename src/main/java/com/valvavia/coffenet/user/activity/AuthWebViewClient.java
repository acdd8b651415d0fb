package com.valvavia.coffenet.user.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.analytics.MobclickAgent;

class AuthWebViewClient extends WebViewClient {
    final AuthRoleActivity activity;

    AuthWebViewClient(AuthRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i("lol", "onPageFinished:" + url);

        String cookies = CookieManager.getInstance().getCookie(url);
        activity.gameUid = cookies;
        Log.e("devlog", "Cookies loaded");
        if (TextUtils.isEmpty(activity.qqNumber)) {
            activity.qqNumber = activity.extractUin(activity.gameUid);
        }
        Log.i("lol", "qq:" + activity.qqNumber);
        if (!TextUtils.isEmpty(activity.qqNumber)) {
            MobclickAgent.onEvent(activity, "event_bindrole_qqlogin");
        }

        if (url.startsWith(activity.lolHomeUrl) || url.startsWith(activity.lolHttpsUrl)) {
            Log.i("lol", "authing:" + activity.bindSucceeded);
            if (activity.bindSucceeded) {
                return;
            }
            activity.bindSucceeded = true;
            activity.onAuthClick();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        Log.i("lol", "shouldOverrideUrlLoading");

        if (url.startsWith(activity.lolHomeUrl) || url.startsWith(activity.lolHttpsUrl)) {
            activity.coverAllLayout.setVisibility(View.VISIBLE);
            activity.handler.sendEmptyMessage(1);
            activity.busy = true;
            activity.backButton.setVisibility(View.INVISIBLE);
        }

        return true;
    }
}
