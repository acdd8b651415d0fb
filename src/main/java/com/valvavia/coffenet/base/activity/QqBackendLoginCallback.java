/*
 * Completes a QQ login against the app server. The server's user status decides whether the QQ
 * user goes to the second registration step or straight into the app. On status 200 with user
 * data, it broadcasts login, stores the user on the application object and saves the openId and
 * token as login info. It then branches on ustatus: 1 fills a registration form from the QQ
 * profile, and 2 logs in to chat and opens the main screen if needed. A non-200 status or a
 * network error leaves the login screen open with no message.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.RegisterStepTwoActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class QqBackendLoginCallback extends StringCallback {
    final QqLoginListener parent;

    private final String openId;
    private final String accessToken;
    /**
     * Kept as Object and cast to JSONObject only in the ustatus 1 branch, where check reads its
     * figureurl_qq_2, gender and nickname fields.
     */
    private final Object qqInfo;

    QqBackendLoginCallback(QqLoginListener parent, String openId, String accessToken, Object qqInfo) {
        this.parent = parent;
        this.openId = openId;
        this.accessToken = accessToken;
        this.qqInfo = qqInfo;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        ApiResponse jsonResponse = ApiResponse.parseStatusResponse(response);
        UserBean user;
        if (jsonResponse.getStatus() == 200) {
            user = jsonResponse.parseData(UserBean.class);
            if (user == null) {
                parent.activity.onConfirm(parent.activity.getString(R.string.toast_network_error));
                return;
            }
            parent.activity.sendLoginBroadcast();
            MApplication.getInstance().setUser(user);
            // Saves the QQ openId and access token in place of a username and password, with the
            // same fixed 1 and empty string that the auto-login success path uses.
            parent.activity.saveLoginInfo(openId, accessToken, 1, "");
            int ustatus = user.getUser().getUstatus();
            if (ustatus == 1) {
                // When check returns false, because the user or the QQ profile is null, the method
                // returns before finish and the login screen stays open. Otherwise the
                // registration screen has been started and the login activity finishes below.
                if (!check(user, (JSONObject) qqInfo)) {
                    return;
                }

            } else if (ustatus == 2) {
                // 缓存的环信账号属于当前用户时直接登录，否则重新获取
                CacheStore easemob = CacheStore.getInstance(parent.activity, "easemob");
                // For example, a cached uid 7 with a stored password and a current uid 7 logs in
                // with the cached eid and password. A current uid 8, or an empty cached value,
                // goes to checkAccount instead.
                if (!TextUtils.isEmpty(easemob.getString("EASEMOB_UID"))
                        && !TextUtils.isEmpty(easemob.getString("EASEMOB_PASSWORD"))
                        && easemob.getString("EASEMOB_UID").equals(user.getUser().getUid())) {
                    parent.activity.loginEasemob(easemob.getString("EASEMOB_EID"),
                            easemob.getString("EASEMOB_PASSWORD"));
                } else {
                    parent.activity.checkAccount();
                }
                // The main screen is started only when MainActivity's static instance is null, so
                // an existing one is not opened twice. The action_login broadcast is sent either
                // way.
                if(MainActivity.instance == null) {
                    Intent newIntent = new Intent(parent.activity, MainActivity.class);
                    parent.activity.startActivity(newIntent);
                }
                Intent intent = new Intent("action_login");
                parent.activity.sendBroadcast(intent);
            }
            // Also reached for ustatus values other than 1 and 2, which do nothing else before the
            // activity finishes.
            parent.activity.finish();
        }
    }

    // 用QQ资料补全用户信息并进入注册第二步；缺少资料时返回false
    private boolean check(UserBean user, JSONObject qqInfo) {
        // Only these nulls make check return false. A missing JSON field does not, because the
        // JSONException is caught and the registration screen still starts with whatever fields
        // were set before the failure.
        if (user == null || qqInfo == null) {
            return false;
        }
        try {
            user.getUser()
                    .setAvatar(qqInfo.getString("figureurl_qq_2"));
            user.getUser().setGender(
                    parent.activity.genderCode(qqInfo.getString("gender")));
            user.getUser().setNickname(qqInfo.getString("nickname"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(parent.activity, RegisterStepTwoActivity.class);
        intent.putExtra("user", user);
        parent.activity.startActivity(intent);
        return true;
    }

}
