package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.UserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

class UserInfoCallback extends StringCallback {
    final UserInfoActivity activity;
    UserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.hideLoading();
        activity.showToast("网络错误");
    }

    @Override
    public void onResponse(String response, int id) {
        handleUserInfo(response, id);
    }

    public void handleUserInfo(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        System.out.println("获取用户详情：" + response);
        activity.hideLoading();
        if (baseResponse.getStatus() == 200) {
            UserInfoBean data = baseResponse.parseData(UserInfoBean.class);
            activity.userInfo = data;
            activity.showUserInfo(data);
            activity.scrollView.smoothScrollTo(0, 0);
        }
    }
}
