/*
 * Completes a QQ login once user info arrives. It reads openid and access_token from the json
 * given at construction. If both are non-empty and the response is not null, it reads nickname,
 * gender (mapped by activity.genderCode) and figureurl_qq_2, then calls activity.requestLogin with
 * type 1. Errors and cancels are ignored.
 */
package com.valvavia.coffenet.base.activity;

import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener2 implements IUiListener {

    private final JSONObject json;
    final BaseLoginActivity activity;

    QqLoginListener2(BaseLoginActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onComplete(Object response) {
        try {
            // getString throws if either key is missing. The outer catch then only prints the
            // trace, so no login request is made.
            String openId = json.getString("openid");
            String accessToken = json.getString("access_token");
            if ((!TextUtils.isEmpty(openId)) && (!TextUtils.isEmpty(accessToken))) {
                if (response == null) {
                    return;
                }
                JSONObject jsonObj = (JSONObject) response;

                String nickname = null;
                String gender = null;
                String iconUrl = null;
                // A missing user-info field stops reading at that point. Fields not yet read stay
                // null, but requestLogin is still called; for example, a missing gender leaves
                // both gender and iconUrl null.
                try {
                    nickname = jsonObj.getString("nickname");
                    gender = jsonObj.getString("gender");
                    gender = activity.genderCode(gender);
                    iconUrl = jsonObj.getString("figureurl_qq_2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                activity.requestLogin(1, openId, accessToken, "", nickname, gender, iconUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError error) {

    }

    @Override
    public void onCancel() {

    }
}
