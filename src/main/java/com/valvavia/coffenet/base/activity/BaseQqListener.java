package com.valvavia.coffenet.base.activity;

import org.json.JSONObject;

/**
 * Subclasses override onJsonResult, which is reached only with a non-null, non-empty JSONObject.
 */
class BaseQqListener implements com.tencent.tauth.b {
    final BaseLoginActivity activity;

    BaseQqListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.onCancel();
        // isLoggingIn is static, so resetting it here affects every login activity.
        if (BaseLoginActivity.isLoggingIn) {
            BaseLoginActivity.isLoggingIn = false;
        }
    }

    @Override
    public void a(com.tencent.tauth.d error) {
        activity.onConfirm(error.c);
        activity.onCancel();
    }

    @Override
    public void a(Object jsonStr) {
        // The result must be a JSONObject or the cast throws. An empty object is ignored.
        if (jsonStr != null) {
            JSONObject jsonTest = (JSONObject) jsonStr;
            if (jsonTest == null || jsonTest.length() != 0) {
                onJsonResult((JSONObject) jsonStr);
            }
        }
    }

    protected void onJsonResult(JSONObject jsonObject) {
    }

}
