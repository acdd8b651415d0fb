/*
 * Handles the reply that carries the user's chat account. On status 200 it derives the chat id,
 * caches the account fields in the "easemob" CacheStore and then asks the activity to log in to
 * chat with them. Network errors and other statuses show a message instead. onCancel runs before
 * the status check, so the progress UI closes on every outcome.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.user.bean.EasemobBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EasemobInfoCallback extends StringCallback {
    final BaseLoginActivity activity;

    EasemobInfoCallback(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.onCancel();
        activity.onConfirm(activity.getString(R.string.toast_network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        ApiResponse jsonResponse = ApiResponse.parseStatusResponse(response);
        activity.onCancel();
        if (jsonResponse.getStatus() == 200) {
            EasemobBean easemobInfo = jsonResponse.parseData(EasemobBean.class);
            // The chat id is the uid with an "m_" prefix; for example, uid 42 gives m_42. It is
            // set before caching, so the stored EASEMOB_EID is the same id used for the login
            // below.
            easemobInfo.setEid("m_" + easemobInfo.getUid());
            CacheStore easemob = CacheStore.getInstance(activity, "easemob");
            easemob.put("EASEMOB_UID", easemobInfo.getUid());
            easemob.put("EASEMOB_EID", easemobInfo.getEid());
            easemob.put("EASEMOB_NICKNAME", easemobInfo.getNickname());
            easemob.put("EASEMOB_PASSWORD", easemobInfo.getPassword());
            easemob.put("EASEMOB_ACTIVATED", Integer.valueOf(easemobInfo.getActivated()));
            // QqBackendLoginCallback reads these same cache keys to decide whether the cached
            // account can be reused for the current user.
            activity.loginEasemob(easemobInfo.getEid(), easemobInfo.getPassword());
        } else {
            activity.onConfirm(activity.getString(R.string.Network_error));
        }
    }
}
