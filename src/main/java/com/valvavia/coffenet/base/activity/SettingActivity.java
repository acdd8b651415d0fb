/*
 * Lists the app settings and handles logout. onCreate inflates the layout, and initView reads the
 * current user, makes this activity the click handler for each row and for the logout button, and
 * shows the installed version name. onClick routes each row to its screen and sends users who are
 * not signed in to LoginActivity for privacy and feedback. The logout button opens a confirm
 * dialog, and logout() clears stored credentials and chat-cache keys before moving to the login
 * screen.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CacheStore;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    Button logoutButton;
    private UserBean userBean;
    /**
     * Checked in onActivityResult, where only a result for 99 with RESULT_OK finishes this screen.
     */
    private final int requestCode = 99;

    private void initView() {
        userBean = MApplication.getInstance().getUser(this);
        initBackButton();
        setTitle(R.string.setting);
        findViewById(R.id.tv_privacy_set).setOnClickListener(this);
        findViewById(R.id.layout_check_update).setOnClickListener(this);
        findViewById(R.id.tv_feed_back).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_version_info).setOnClickListener(this);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        logoutButton = (Button) findViewById(R.id.btn_exit_login);

        logoutButton.setOnClickListener(this);

        // Logout is offered only when a user is present; onResume refreshes this.
        logoutButton.setVisibility(userBean == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_about_us).setOnClickListener(this);

        PackageInfo info = CommonUtils.getPackageInfo(this);
        // The version text is set only for a non-empty versionName; with no package info, the
        // layout's own text stays.
        String version = null;
        if (info != null) {
            version = info.versionName;
        }

        if (version != null && version.length() != 0) {
            tvVersion.setText("当前版本：" + version);
        }
    }

    /**
     * 注销确认窗口
     */
    private void showExitDialog() {
        // The dialog gets a title, a message and two buttons, and each button listener holds both
        // this activity and the dialog.
        MessageDialog diag = new MessageDialog(this);
        diag.setTitle(getString(R.string.remind));
        diag.setInfo(getString(R.string.exit_confirm_text));
        diag.setCancelButton(getString(R.string.cancel),
                new LogoutCancelClickListener(this, diag));
        diag.setOkButton(getString(R.string.ok),
                new LogoutConfirmClickListener(this, diag));
    }

    /**
     * 退出登录
     */
    final void logout() {
        // The steps run in order; if any step throws, the exception is printed and the remaining
        // steps, including finishing this screen, are skipped.
        try {
            clearLoginInfo();
            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
            startActivity(intent);
            new Thread(new LogoutRunnable(this)).start();
            // Closes the main screen through its static instance as well as this one, after
            // LoginActivity has been started.
            MainActivity.instance.finish();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除登录信息
     */
    private void clearLoginInfo() {
        PrefsManager prefs = PrefsManager.getInstance(this);
        // Passport and password are blanked rather than removed; the five chat-cache keys below
        // are removed, and then the app-wide user is set to null.
        prefs.putString("passport", "");
        prefs.putString("password", "");
        CacheStore easemob = CacheStore.getInstance(this, "easemob");
        easemob.remove("EASEMOB_UID");
        easemob.remove("EASEMOB_EID");
        easemob.remove("EASEMOB_NICKNAME");
        easemob.remove("EASEMOB_PASSWORD");
        easemob.remove("EASEMOB_ACTIVATED");
        MApplication.getInstance().setUser(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_privacy_set:// 隐私设置
                // Without a signed-in user, the click opens the login screen and returns before
                // the privacy screen; the feedback row below does the same.
                if (userBean == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(this, PrivacySetActivity.class));
                break;
            case R.id.layout_check_update:// 检查更新
                MobclickAgent.onEvent(this, "check_update_id");
                checkUpdate(true);
                break;
            case R.id.tv_version_info:
                startActivity(new Intent(this, VersionInfoActivity.class));
                break;
            case R.id.tv_feed_back:
                if (userBean == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                MobclickAgent.onEvent(this, "feedback_id");
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.btn_exit_login:
                showExitDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The user is read again on each resume, so coming back after signing in shows the logout
        // button and a user cleared elsewhere hides it.
        super.onResume();
        userBean = MApplication.getInstance().getUser(this);
        logoutButton.setVisibility(userBean == null ? View.GONE : View.VISIBLE);
    }
}
