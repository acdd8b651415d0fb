/*
 * Completes a login once the server has returned the user record. It stores the user, saves the
 * credentials, then routes by the user's ustatus. Status 1 opens RegisterStepTwoActivity with the
 * third-party avatar, gender and nickname copied into the user. Status 2 signs in to Easemob chat,
 * opens MainActivity if needed and broadcasts "action_login". After routing, any open
 * LoginActivity and WXEntryActivity instances and the calling activity are finished.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.DataCache;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.RegisterStepTwoActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.valvavia.coffenet.wxapi.WXEntryActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LoginResultCallback extends StringCallback {
    final BaseLoginActivity activity;
    private final String account;
    private final String password;
    private final String avatar;
    private final String nickname;
    private final String gender;
    private final int loginType;
    private final String extra;

    /**
     * Arguments arrive in this order: account, password, login type, extra, avatar, gender,
     * nickname. Gender comes before nickname.
     */
    LoginResultCallback(BaseLoginActivity baseloginactivity, String s,
                        String s1, int i, String s2, String s3, String s4,
                        String s5) {
        super();
        activity = baseloginactivity;
        account = s;
        password = s1;
        loginType = i;
        extra = s2;
        avatar = s3;
        gender = s4;
        nickname = s5;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }



    public void handleResponse(String response, int id) {
        BaseResponse rb = BaseResponse.parse(response);
        // A non-200 status does nothing, leaving the login screen open with no message.
        if (rb.getStatus() == 200) {
            UserBean ub = rb.parseData(UserBean.class);

            // A 200 reply whose data cannot be parsed into a UserBean is reported as a network
            // error, and the screen stays open.
            if (ub == null) {
                activity.showToast(activity.getString(R.string.toast_network_error));
            }
            else {
                // These three steps run for every parsed user before routing, whatever ustatus
                // turns out to be.
                activity.sendLoginBroadcast();
                MApplication.getInstance().setUser(ub);
                activity.saveLoginInfo(account, password, loginType, extra);
                int i = ub.getUser().getUstatus();
                Intent intent;
                DataCache cache;
                if (i == 1) {
                    ub.getUser().setAvatar(avatar);
                    ub.getUser().setGender(gender);
                    ub.getUser().setNickname(nickname);
                    intent = new Intent(activity, RegisterStepTwoActivity.class);
                    intent.putExtra("user", ub);
                    activity.startActivity(intent);
                } else if (i == 2) {
                    cache = DataCache.getNamedInstance(activity, "easemob");
                    // Cached chat credentials are reused only when the "easemob" cache holds both
                    // a uid and a password and that uid equals the logged-in user's uid. Otherwise
                    // checkAccount runs instead.
                    if (TextUtils.isEmpty(cache.getString("EASEMOB_UID"))
                            || TextUtils.isEmpty(cache.getString("EASEMOB_PASSWORD"))
                            || !cache.getString("EASEMOB_UID").equals(ub.getUser().getUid())) {
                        activity.checkAccount();
                    } else {
                        activity.loginEasemob(cache.getString("EASEMOB_EID"), cache.getString("EASEMOB_PASSWORD"));
                    }
                    // MainActivity is started only when no instance exists, so logging in from
                    // inside the app does not stack a second main screen.
                    if (MainActivity.instance == null) {
                        intent = new Intent(activity, MainActivity.class);
                        activity.startActivity(intent);
                    }
                    intent = new Intent("action_login");
                    activity.sendBroadcast(intent);
                    activity.loadUserInfo(ub);
                }
                // A ustatus other than 1 or 2 skips both branches but still reaches these finish
                // calls.
                if (LoginActivity.instance != null) {
                    LoginActivity.instance.finish();
                }
                if (WXEntryActivity.instance != null) {
                    WXEntryActivity.instance.finish();
                }
                activity.finish();
            }

        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }
}
