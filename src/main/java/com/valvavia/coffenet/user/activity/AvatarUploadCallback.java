/*
 * Handles the avatar upload result for RegisterStepTwoActivity: a successful reply shows a success
 * message and the uploaded photo, and a network error shows an error message.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AvatarUploadCallback
extends StringCallback {
    final RegisterStepTwoActivity activity;

    AvatarUploadCallback(RegisterStepTwoActivity registerStepTwoActivity) {
        this.activity = registerStepTwoActivity;
    }

    public void handleUploadResponse(String body, int id) {
        ApiResponse response = ApiResponse.parseStatusResponse(body);
        // Runs before the status check, so it happens on success and on any failure status alike;
        // a non-200 status shows nothing further.
        this.activity.onCancel();
        if (response.getStatus() == 200) {
            this.activity.onConfirm(this.activity.getString(R.string.toast_success_upload));
            response.getData();
            // Show the freshly uploaded local file as the avatar
            this.activity.headIcon.setImageUrl("file://" + this.activity.photoFile.getPath());
        }
    }

    /**
     * Transport failures end here instead of in onResponse, and they also call onCancel first.
     */
    @Override
    public void onError(Call call, Exception exception, int id) {
        this.activity.onCancel();
        this.activity.onConfirm(this.activity.getString(R.string.toast_network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleUploadResponse(response, id);
    }
}
