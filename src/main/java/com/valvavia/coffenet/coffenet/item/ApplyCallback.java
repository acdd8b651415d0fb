/*
 * Handles the server reply to a sign-up request sent by CoffenetItemView.applyCoffenet. The reply
 * text is parsed into a BaseResponse. Status 200 closes the sign-up dialog, shows a success
 * reminder with action code 0 and broadcasts "match_refresh". Any other status shows the server's
 * info text in a toast. In both the reply path and the network-error path, the loading indicator
 * opened before the request is closed and a sign-up analytics event is logged.
 */
package com.valvavia.coffenet.coffenet.item;

import android.content.Intent;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ApplyCallback extends StringCallback {

    final CoffenetItemView itemView;
    private final SignUpDialog dialog;

    ApplyCallback(CoffenetItemView itemView, SignUpDialog dialog) {
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response, int id) {

        // The loading indicator is closed before parsing, so it goes away whatever status comes
        // back.
        CommonUtils.dismissDialog();
        BaseResponse result = BaseResponse.parse(response);
        if (result.getStatus() == 200) {
            dialog.dismiss();
            // Action code 0 makes the reminder's OK button take RoleDialogClickListener's first
            // branch rather than opening a role screen.
            itemView.showRemindDialog(itemView.context.getString(R.string.match_applied_success), 0);
            // 发送报名成功广播
            itemView.getContext().sendBroadcast(new Intent("match_refresh"));
            MobclickAgent.onEvent(itemView.getContext(), "event_sign_success");
        } else {
            MobclickAgent.onEvent(itemView.getContext(), "event_sign_fail");
            Toast.makeText(itemView.context, result.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

        Toast.makeText(itemView.context, "网络异常", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        CommonUtils.dismissDialog();
        MobclickAgent.onEvent(itemView.getContext(), "event_sign_fail");
    }
}
