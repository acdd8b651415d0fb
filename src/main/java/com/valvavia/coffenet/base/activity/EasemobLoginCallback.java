/*
 * Handles the server reply to a chat-account request made from BaseLoginActivity. A network error
 * hides the loading indicator and shows a network-error toast. A status-200 reply stores the
 * returned account fields in the "easemob" DataCache and then calls activity.loginEasemob with the
 * derived chat id and the password. Any other status only shows an error toast.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.DataCache;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.EasemobBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EasemobLoginCallback extends StringCallback {

    final BaseLoginActivity activity;

    EasemobLoginCallback(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.hideLoading();
        activity.showToast(activity.getString(R.string.toast_network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        BaseResponse resp = BaseResponse.parse(response);

        // The indicator is hidden before the status check, so it is cleared on both the success
        // branch and the failure branch.
        activity.hideLoading();

        if (resp.getStatus() == 200) {
            EasemobBean bean = resp.parseData(EasemobBean.class);
            // The chat id is the uid with "m_" in front, so uid "42" becomes "m_42". That value is
            // cached as EASEMOB_EID and used for loginEasemob.
            bean.setEid("m_" + bean.getUid());

            DataCache cache = DataCache.getNamedInstance(activity, "easemob");
            cache.putString("EASEMOB_UID", bean.getUid());
            cache.putString("EASEMOB_EID", bean.getEid());
            cache.putString("EASEMOB_NICKNAME", bean.getNickname());
            cache.putString("EASEMOB_PASSWORD", bean.getPassword());
            cache.put("EASEMOB_ACTIVATED", bean.getActivated());

            activity.loginEasemob(bean.getEid(), bean.getPassword());

        } else {
            activity.showToast(activity.getString(R.string.Network_error));
        }
    }
}
