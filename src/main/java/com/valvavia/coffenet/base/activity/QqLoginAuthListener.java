/*
 * QQ authorization listener that handles each non-empty JSON result. It logs an elapsed-time
 * stamp, stores the token through the static saveQqToken and asks activity2 to load the QQ user
 * info.
 */
package com.valvavia.coffenet.base.activity;

import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

class QqLoginAuthListener extends BaseQqListener{
    final BaseLoginActivity activity2;

    QqLoginAuthListener(BaseLoginActivity activity, BaseLoginActivity activity2) {
        super(activity);
        this.activity2 = activity2;
    }

    @Override
    protected void onJsonResult(JSONObject jsonObject) {
        Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
        BaseLoginActivity.saveQqToken(jsonObject);
        activity2.initQqUserInfo(jsonObject);
    }
}
