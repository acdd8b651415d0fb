package com.valvavia.coffenet.user.activity;

import android.util.Log;

import java.util.List;

class RoleVerifyThread extends Thread {
    final RoleVerifyCallback callback;
    private final String roleName;
    private final List roles;

    RoleVerifyThread(RoleVerifyCallback callback, String roleName, List roles) {
        this.callback = callback;
        this.roleName = roleName;
        this.roles = roles;
    }

    @Override
    public void run() {
        final boolean ret = callback.activity.matchRoleName(roleName, roles);
        Log.i("lol", "角色验证结果:" + ret);

        // The queries above block, so they run here; the result is handled on the UI thread.
        callback.activity.runOnUiThread(() -> {
            if (ret) {
                callback.activity.submitBinding();
            } else {
                callback.activity.startResultActivity(ret);
            }
        });
    }
}
