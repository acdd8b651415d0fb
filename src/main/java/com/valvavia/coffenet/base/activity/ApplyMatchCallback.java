/*
 * Handles the server reply to a match sign-up made from MatchDetailActivity's SignUpDialog. Both
 * outcomes first close the shared loading dialog through CommonUtils. Success closes the sign-up
 * dialog, shows a reminder, broadcasts "match_refresh" and logs an analytics event. A rejected
 * sign-up keeps the dialog open and shows the server's message.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.util.Log;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ApplyMatchCallback extends StringCallback {

    final MatchDetailActivity activity;
    private final SignUpDialog dialog;

    ApplyMatchCallback(MatchDetailActivity matchDetailActivity, SignUpDialog signUpDialog) {
        super();
        activity = matchDetailActivity;
        dialog = signUpDialog;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        CommonUtils.dismissDialog();
        BaseResponse rb = BaseResponse.parse(response);
        // Any status other than 200 counts as a failed sign-up and records event_sign_fail.
        if (rb.getStatus() == 200) {
            dialog.dismiss();
            activity.showRemindDialog(activity.getString(R.string.match_applied_success), 0);
            activity.sendBroadcast(new Intent("match_refresh"));
            MobclickAgent.onEvent(activity, "event_sign_success");
        } else {
            MobclickAgent.onEvent(activity, "event_sign_fail");
            activity.showToast(rb.getInfo());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.d("ApplyMatch", e == null || e.getMessage() == null ? "apply match error" : e.getMessage());
        // A transport error closes both dialogs without a toast, so the user sees no reason for
        // the failure.
        dialog.dismiss();
        CommonUtils.dismissDialog();
        MobclickAgent.onEvent(activity, "event_sign_fail");
    }
}
