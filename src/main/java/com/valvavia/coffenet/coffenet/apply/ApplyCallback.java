/*
 * Handles the server reply to a match sign-up sent by CoffenetItemView.submitApply. Success and
 * failure both close the loading indicator opened through CommonUtils.showLoading and record an
 * analytics event. On success it also closes the sign dialog, shows the result dialog and
 * broadcasts a list refresh; on failure it shows a toast.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ApplyCallback extends StringCallback {
    final CoffenetItemView itemView;
    private final SignDialog dialog;

    ApplyCallback(CoffenetItemView v, SignDialog dialog) {
        super();
        itemView = v;
        this.dialog = dialog;
    }

    /**
     * Only status 200 counts as success. Any other status shows the server's info text and leaves
     * the sign dialog as it is.
     */
    public void parseResponse(String body, int id) {
        CommonUtils.dismissDialog();
        ApiResponse response = ApiResponse.parseStatusResponse(body);
        if (response.getStatus() == 200) {
            dialog.dismiss();
            // ApplyResultListener compares the dialog text with this same string to decide whether
            // to refresh groups and finish the activity, so the two must stay identical.
            itemView.showApplyMessage(itemView.context.getString(R.string.match_applied_success));
            // Sends the plain action match_refresh so that any receiver registered for it can
            // reload.
            itemView.getContext().sendBroadcast(new Intent("match_refresh"));
            MobclickAgent.onEvent(itemView.getContext(), "event_sign_success");
        } else {
            MobclickAgent.onEvent(itemView.getContext(), "event_sign_fail");
            Toast.makeText(itemView.context, response.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("ApplyMatch", e == null || e.getMessage() == null ? "apply match error" : e.getMessage());
        Toast.makeText(itemView.context, "网络异常", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        CommonUtils.dismissDialog();
        MobclickAgent.onEvent(itemView.getContext(), "event_sign_fail");
    }

    @Override
    public void onResponse(String response, int id) {
        parseResponse(response, id);
    }
}
