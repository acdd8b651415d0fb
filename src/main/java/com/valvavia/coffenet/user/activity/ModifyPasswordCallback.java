/*
 * Handles the change-password reply. It keeps the new password from construction so that the
 * password is saved only after the server accepts it. Every reply calls onCancel first. A 200
 * status shows the success text, stores the password through savePassword and finishes the
 * activity; any other status shows the server's info text.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ModifyPasswordCallback extends StringCallback {
    final ModifyPasswordActivity modifyPasswordActivity;
    private final String newPassword;

    ModifyPasswordCallback(ModifyPasswordActivity activity, String newPassword) {
        modifyPasswordActivity = activity;
        this.newPassword = newPassword;
    }

    public void handleModifyPasswordResponse(String response, int id) {
        ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
        modifyPasswordActivity.onCancel();
        if (statusResponse.getStatus() == 200) {
            modifyPasswordActivity.onConfirm("密码修改成功");
            modifyPasswordActivity.savePassword(newPassword);
            modifyPasswordActivity.finish();
        } else {
            modifyPasswordActivity.onConfirm(statusResponse.getInfo());
        }
    }

    /**
     * Network errors only call onCancel and show no message.
     */
    public void onError(Call call, Exception e, int id) {
        modifyPasswordActivity.onCancel();
    }

    public void onResponse(String response, int id) {
        handleModifyPasswordResponse(response, id);
    }
}
