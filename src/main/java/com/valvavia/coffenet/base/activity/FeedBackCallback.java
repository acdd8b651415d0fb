/*
 * Reports the result of a feedback submission on FeedBackActivity, hiding the loading indicator in
 * both callbacks. A network error shows a fixed error toast. A non-200 status shows the server's
 * info text. Status 200 shows a thank-you toast and closes the activity with finish.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FeedBackCallback extends StringCallback {

    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.hideLoading();
        activity.showToast("网络错误");
    }

    @Override
    public void onResponse(String response, int id) {
        BaseResponse resp = BaseResponse.parse(response);
        activity.hideLoading();
        if (resp.getStatus() == 200) {
            activity.showToast("提交成功，感谢您的反馈");
            activity.finish();
        } else {
            activity.showToast(resp.getInfo());
        }
    }
}
