/*
 * Lets the logged-in user link a phone number. One button requests a verification code for the
 * typed number, and the other sends the number, code and password to ApiRequests.bindPhone. The
 * user is read once in initViews, and both actions return silently while it is null.
 * SendCodeCallback and BindPhoneCallback receive the responses.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.user.bean.UserBean;

/**
 * 绑定手机号页面
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    Button codeButton;
    boolean canSendCode = true;

    CodeCountDownTimer codeTimer;

    private UserBean user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initViews();
    }

    private void initViews() {

        setTitleText(getString(R.string.phone_bind));
        setBackButton();
        findViewById(R.id.title_bar_right).setVisibility(View.GONE);
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        passwordInput = (EditText) findViewById(R.id.et_password);
        codeButton = (Button) findViewById(R.id.btn_get_code);
        // Built with 60000 ms in total and a 1000 ms tick, which is sixty ticks; it is only
        // constructed here and not started.
        codeTimer = new CodeCountDownTimer(this, 60000L, 1000L);

        user = MApplication.getInstance().getUser(this);

        if (user != null) {
            TextUtils.isEmpty(user.getUser().getPhone());
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        if (user == null) {
            return;
        }

        // An empty number and a badly formatted one get separate toasts; only a number accepted by
        // CommonUtils.isMobileNumber reaches the request.
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            showToast("请输入手机号");
            return;
        }

        if (!CommonUtils.isMobileNumber(phoneInput.getText().toString())) {
            showToast("手机号格式不正确");
            return;
        }


        // Progress is shown before the request, and SendCodeCallback receives the outcome.
        showProgress();
        ApiRequests.requestRegisterCode(phoneInput.getText().toString())
                .execute(new SendCodeCallback(this));
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        if (user == null) {
            return;
        }

        // Fields are checked in the order phone, code, password, and only the first empty one is
        // reported. Only emptiness is checked here, not the phone format.
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(passwordInput.getText().toString())) {
            showToast("请输入密码");
            return;
        }

        // Uses the uid and access token of the user read in initViews.
        ApiRequests.bindPhone(user.getUser().getUid(), user.getToken().getAccess_token(),
                phoneInput.getText().toString(), codeInput.getText().toString(),
                passwordInput.getText().toString())
                .execute(new BindPhoneCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                sendCode();
                break;
            case R.id.btn_confirm:
                bindPhone();
                break;
            default:
                break;
        }
    }

}
