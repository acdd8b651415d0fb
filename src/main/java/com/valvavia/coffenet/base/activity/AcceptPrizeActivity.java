/*
 * Collects a prize winner's real name, phone, Alipay account and QQ number for one match and posts
 * them to the server. The match id comes from the "matchId" intent extra. The submit button calls
 * submit, which checks the fields and then sends ApiRequests.matchPrizeUser with the logged-in
 * user's uid and access token; PrizeCallback handles the reply. showPrizeDialog shows an
 * InfoDialog, and AcceptPrizeDismissListener handles its dismissal.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.dialog.InfoDialog;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

/**
 * 填写领奖信息
 * 
 */
public class AcceptPrizeActivity extends BaseActivity {
	private EditText nameInput, phoneInput, alipayInput, qqInput;
	private Button submitButton;
	private int matchId;

	private void initViews() {
		setTitleText(getString(R.string.write_accept_prize_info));
		setBackButton();
		// A missing extra gives 0, and submit treats 0 as no match and sends nothing.
		this.matchId = getIntent().getIntExtra("matchId", 0);
		this.nameInput = (EditText) findViewById(R.id.et_real_name);
		this.phoneInput = (EditText) findViewById(R.id.et_phone_number);
		this.alipayInput = (EditText) findViewById(R.id.et_alipay);
		this.qqInput = (EditText) findViewById(R.id.et_qq);
		this.submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new AcceptPrizeClickListener(this));
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with a single toast, so a blank
	 * name is reported before a bad phone. The phone must be non-empty and must also pass
	 * CommonUtils.isMobileNumber.
	 */
	final void submit() {
		if (TextUtils.isEmpty(nameInput.getText().toString())) {
			showToast("姓名不能为空");
		} else if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			showToast("电话号码不能为空");
		} else if (!CommonUtils.isMobileNumber(phoneInput.getText().toString())) {
			showToast("电话号码格式不正确");
		} else if (TextUtils.isEmpty(alipayInput.getText().toString())) {
			showToast("支付宝账号不能为空");
		} else if (TextUtils.isEmpty(qqInput.getText().toString())) {
			showToast("QQ账号不能为空");
		} else {
			UserBean user = MApplication.getInstance().getUser(this);
			// With no logged-in user or a matchId of 0, nothing happens: no toast, no analytics
			// event and no progress dialog.
			if (user != null && matchId != 0) {
				MobclickAgent.onEvent(this, "event_prize_input_ok");
				showProgress();
				ApiRequests.matchPrizeUser(user.getUser().getUid(), user.getToken().getAccess_token(), matchId,
						nameInput.getText().toString(), alipayInput.getText().toString(), phoneInput.getText()
								.toString(), qqInput.getText().toString()).execute(new PrizeCallback(this));
			}
		}
	}

	final void showPrizeDialog() {
		InfoDialog winDialog = new InfoDialog(this);
		winDialog.show();
		winDialog.setOnDismissListener(new AcceptPrizeDismissListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accept_prize);
		initViews();
	}
}
