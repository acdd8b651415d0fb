/*
 * Base QQ UI listener that sends cancel and error events back to the login activity. It forwards
 * only non-null, non-empty JSON completion results to the onJsonResult hook, which is empty here
 * and overridden by subclasses.
 */
package com.valvavia.coffenet.base.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class BaseQqListener implements IUiListener {
    final BaseLoginActivity activity;

    BaseQqListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.onCancel();
        // Resets the static flag shared by all BaseLoginActivity instances; the error path below
        // does not reset it.
        if (BaseLoginActivity.loggingIn) {
            BaseLoginActivity.loggingIn = false;
        }
    }

    @Override
    public void onError(UiError error) {
        activity.onConfirm(error.errorMessage);
        activity.onCancel();
    }

    @Override
    public void onComplete(Object jsonStr) {
        if (jsonStr != null) {
            // The cast assumes the result is a JSONObject. An empty object, with length 0, is
            // dropped without any callback.
            JSONObject jsonTest = (JSONObject) jsonStr;
            if (jsonTest == null || jsonTest.length() != 0) {
                onJsonResult((JSONObject) jsonStr);
            }
        }
    }

    protected void onJsonResult(JSONObject jsonObject) {
    }

}
