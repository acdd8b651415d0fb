/*
 * Handles a picked image: a null or empty path is ignored, otherwise the file is stored on the
 * activity and the avatar upload starts.
 */
package com.valvavia.coffenet.user.activity;

import android.text.TextUtils;

import com.valvavia.coffenet.base.help.OnImageLoadedListener;

import java.io.File;

class AvatarSelectListener
implements OnImageLoadedListener {
    final RegisterStepTwoActivity activity;

    AvatarSelectListener(RegisterStepTwoActivity registerStepTwoActivity) {
        this.activity = registerStepTwoActivity;
    }

    @Override
    public void onLoaded(String path, String extra) {
        if (!TextUtils.isEmpty(path)) {
            // Set before uploading because AvatarUploadCallback reads photoFile's path on success.
            this.activity.photoFile = new File(path);
            this.activity.uploadAvatar();
        }
    }
}
