package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class CoffenetListCallback extends StringCallback {
    final UserInfoActivity activity;

    CoffenetListCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {}

    @Override
    public void onResponse(String response, int id) {
        handleCoffenets(response, id);
    }

    public void handleCoffenets(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);

        if (baseResponse.getStatus() == 200) {
            try {
                List<CoffenetBean> coffenetList = baseResponse.parseList(CoffenetBean.class);
                activity.loveBarAdapter.setLoveBars(coffenetList);
                activity.scrollView.smoothScrollTo(0, 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
