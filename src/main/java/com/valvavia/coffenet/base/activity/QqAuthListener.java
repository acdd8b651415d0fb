/*
 * Base listener for the QQ SDK's UI callbacks used by BaseLoginActivity. A non-null, non-empty
 * JSON result is passed to onJsonResult, whose body is empty in this class. onError shows the
 * error detail and hides loading. onCancel hides loading and clears the static
 * BaseLoginActivity.loggingIn flag.
 */
package com.valvavia.coffenet.base.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QqAuthListener implements IUiListener {

    final BaseLoginActivity activity;

    QqAuthListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            return;
        }
        // Empty JSON responses are ignored
        JSONObject jsonResponse = (JSONObject) response;
        if (null != jsonResponse && jsonResponse.length() == 0) {
            return;
        }
        onJsonResult((JSONObject) response);
    }

    protected void onJsonResult(JSONObject json) {

    }

    @Override
    public void onError(UiError error) {
        activity.showToast(error.errorDetail);
        activity.hideLoading();
    }

    @Override
    public void onCancel() {
        activity.hideLoading();
        if (BaseLoginActivity.loggingIn) {
            BaseLoginActivity.loggingIn = false;

        }
    }
}
