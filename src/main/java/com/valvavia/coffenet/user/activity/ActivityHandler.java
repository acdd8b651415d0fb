/*
 * Handler that reads and writes AuthRoleActivity's view fields directly. It is built with the
 * no-argument Handler constructor, so messages are handled on the looper of the thread that
 * created it.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * UI messages of AuthRoleActivity, which may come from a background thread: 1 shows the
 * verifying cover with its message, 2 hides the cover.
 */
class ActivityHandler extends Handler {
    final AuthRoleActivity activity;

    ActivityHandler(AuthRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.coverAllLayout.setVisibility(View.VISIBLE);
                // verifyingMessage is read when the message is handled, not when it was sent.
                activity.loadingText.setText(activity.verifyingMessage);
                break;
            case 2:
                activity.coverAllLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
