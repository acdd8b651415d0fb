/*
 * Changes the logged-in user's password. The complete button checks both fields, then
 * changePassword sends the uid, access token, old password and new password through ApiRequests,
 * and the new password is also handed to the ModifyPasswordCallback. savePassword writes to the
 * same "password" preference key that LoginActivity reads to fill in its form. The eye button
 * switches the new-password field between masked and another input type, keeping the current state
 * in the button's tag. Page and session analytics are reported from onResume and onPause.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

public class ModifyPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	
	private EditText oldPasswordEdit, newPasswordEdit;
	private ImageView eyeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		initViews();
	}

	private void initViews() {
		setTitle(R.string.modify_phone_password);
		initBackButton();
		oldPasswordEdit = (EditText)findViewById(R.id.et_password_old);
		newPasswordEdit = (EditText)findViewById(R.id.et_password);
		eyeButton = (ImageView)findViewById(R.id.iv_eye);
		eyeButton.setOnClickListener(this);
		findViewById(R.id.btn_complete).setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ModifyPasswordActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ModifyPasswordActivity");
		MobclickAgent.onResume(this);
	}

	private void changePassword() {
		UserBean user = MApplication.getInstance().getUser(this);
		// Without a stored user, nothing is sent and no message is shown.
		if (user != null) {
			// Both values are trimmed here, although the checks in onClick ran on the untrimmed
			// text.
			String oldPassword = oldPasswordEdit.getText().toString().trim();
			String password = newPasswordEdit.getText().toString().trim();
			onDismiss();
			ApiRequests
					.changePassword(user.getUser().getUid(),
							user.getToken().getAccess_token(), oldPassword,
							password)
					.execute(
							new ModifyPasswordCallback(this,password));
		}
	}

	/** 保存密码 */
	final void savePassword(String password) {
		PrefsManager.getInstance(this).putString("password", password);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.iv_eye:
			// A missing tag means this is the first press. The field is treated as masked,
			// switches to the other input type, and the tag becomes true; the next press masks it
			// again.
			boolean visibility = false;
			if (eyeButton.getTag() != null) {
				visibility = (Boolean) eyeButton.getTag();
			}
			if (visibility) {
				eyeButton.setImageResource(R.drawable.icon_eye_normal);
				newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				newPasswordEdit.setInputType(192);
				eyeButton.setImageResource(R.drawable.icon_eye_pressed);
			}
			visibility = !visibility;
			eyeButton.setTag(visibility);
			break;
		case R.id.btn_complete:
			if (oldPasswordEdit.getText().length() == 0) {
				Toast.makeText(this, getString(R.string.input_old_password),
						Toast.LENGTH_SHORT).show();
				return;
			}

			// Both fields go through the same format check; an empty field is caught first so it
			// gets its own message.
			if (!CommonUtils.isValidUsername(oldPasswordEdit.getText()
					.toString())) {
				Toast.makeText(this, getString(R.string.old_password_error),
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (newPasswordEdit.getText().length() == 0) {
				Toast.makeText(this, getString(R.string.input_new_password),
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (!CommonUtils.isValidUsername(newPasswordEdit.getText()
					.toString())) {
				Toast.makeText(this,
						getString(R.string.new_password_invalid_format),
						Toast.LENGTH_SHORT).show();
				return;
			}

			changePassword();
			break;
		}

	}
}
