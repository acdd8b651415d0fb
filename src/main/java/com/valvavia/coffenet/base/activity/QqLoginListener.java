/*
 * Receives the JSON result of QQ authorization for BaseLoginActivity. It saves the token through
 * the static saveQqToken, then has the activity load the QQ user profile from the same object.
 */
package com.valvavia.coffenet.base.activity;

import android.os.SystemClock;
import android.util.Log;

import org.json.JSONObject;

class QqLoginListener extends QqAuthListener {

	final BaseLoginActivity activity2;

	QqLoginListener(final BaseLoginActivity baseLoginActivity) {
		super(baseLoginActivity);
        activity2 = baseLoginActivity;
	}

    @Override
    protected void onJsonResult(JSONObject jObject) {

        Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());

		BaseLoginActivity.saveQqToken(jObject);
        activity2.initQqUserInfo(jObject);

    }

}
