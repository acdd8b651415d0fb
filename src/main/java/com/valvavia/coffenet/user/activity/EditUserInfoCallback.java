/*
 * Handles the reply to the user-info edit request. It always dismisses the dialog through
 * CommonUtils first. A 200 status shows the success text; any other status shows the server's info
 * text.
 */
package com.valvavia.coffenet.user.activity;

import android.text.TextUtils;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EditUserInfoCallback extends StringCallback {
    final EditeUserInfoActivity editUserInfoActivity;

    EditUserInfoCallback(EditeUserInfoActivity activity) {
        editUserInfoActivity = activity;
    }

    public void handleEditUserInfoResponse(String response, int id) {
        CommonUtils.dismissDialog();
        ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
        if (statusResponse.getStatus() == 200) {
            editUserInfoActivity.onConfirm("修改成功");
            // On success the data field is taken as the avatar URL. If it is non-empty, it
            // replaces the stored avatar and the image view reloads from that value with the
            // "user" tag; empty data leaves the avatar unchanged.
            String avatarurl = statusResponse.getData();
            if (!TextUtils.isEmpty(avatarurl)) {
                editUserInfoActivity.userBean2.getUser().setAvatar(avatarurl);
                editUserInfoActivity.avatarImageView.loadImage(editUserInfoActivity.userBean2.getUser().getAvatar(), "user");
            }
        } else {
            editUserInfoActivity.onConfirm(statusResponse.getInfo());
        }
    }

    /**
     * Network errors only dismiss the dialog and show no message.
     */
    public void onError(Call call, Exception e, int id) {
        CommonUtils.dismissDialog();
    }

    public void onResponse(String response, int id) {
        handleEditUserInfoResponse(response, id);
    }
}
