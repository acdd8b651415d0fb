/*
 * Handles the server reply to a match sign-up request sent while a sign dialog is open on the
 * detail screen. A status of 200 closes the sign dialog, shows a success reminder and records a
 * success analytics event. Any other status records a failure event and shows the server message.
 * A network error closes the dialog and records a failure without showing a message. The shared
 * progress dialog is dismissed on every path.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.util.Log;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ApplyMatchCallback extends StringCallback {
    final CoffenetDetailActivityV3 activity;
    private final SignDialog dialog;

    ApplyMatchCallback(CoffenetDetailActivityV3 activity, SignDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void handleResponse(String response, int id) {
        CommonUtils.dismissDialog();
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        if (apiResponse.getStatus() == 200) {
            dialog.dismiss();
            // This reminder text is the same string ApplyMatchClickListener compares against to
            // decide whether to refresh and close the screen.
            activity.showRemindDialog(activity.getString(R.string.match_applied_success));
            MobclickAgent.onEvent(activity, "event_sign_success");
        } else {
            MobclickAgent.onEvent(activity, "event_sign_fail");
            activity.onConfirm(apiResponse.getInfo());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The null checks make sure the log call always gets text, even for a null exception or
        // one with no message.
        Log.d("ApplyMatch", e == null || e.getMessage() == null ? "applyMatch exception" : e.getMessage());
        dialog.dismiss();
        CommonUtils.dismissDialog();
        MobclickAgent.onEvent(activity, "event_sign_fail");
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
