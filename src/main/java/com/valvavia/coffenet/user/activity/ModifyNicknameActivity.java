/*
 * Lets the user change their nickname. The field is filled in from the current user. On save,
 * invalid characters are stripped and the result is checked, then stored in the inherited nickname
 * field and sent with submitUserInfo. A successful save returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.valvavia.coffenet.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.user.bean.UserBean;

public class ModifyNicknameActivity extends EditeUserinfoBaseActivity
		implements View.OnClickListener {

	private EditText nicknameEdit;
	private UserBean user;
	private ImageView clearButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
		initViews();
	}

	private void initViews() {
		user = MApplication.getInstance().getUser(this);
		TextView titleText = (TextView) findViewById(R.id.title_bar_text);
		titleText.setText(R.string.nickname);
		findViewById(R.id.title_bar_left).setOnClickListener(this);
		clearButton = (ImageView) findViewById(R.id.iv_delete);
		clearButton.setOnClickListener(this);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		TextView rightView = (TextView) findViewById(R.id.title_bar_right);
		rightView.setText(R.string.save);
		rightView.setOnClickListener(this);
		// With no stored user the field starts empty; saving still works because it reads only the
		// field.
		if (user != null) {
			nicknameEdit.setText(user.getUser().getNickname());
		}
	}

	@Override
	protected void onSaveSuccess() {
		super.onSaveSuccess();
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;

		case R.id.iv_delete:
			nicknameEdit.setText("");
			break;
		case R.id.title_bar_right:
			// This first assignment is always replaced by one of the two branches below.
			nickname = nicknameEdit.getText().toString();
			if (CommonUtils.containsInvalidChar(nicknameEdit.getText()
					.toString())) {
				nickname = CommonUtils.stripInvalidChars(nicknameEdit.getText()
						.toString());
			} else {
				nickname = nicknameEdit.getText().toString();
			}
			// The checks run on the stripped text, so input that stripping empties is rejected
			// here. For length, a 9-character result is refused and 8 characters pass.
			if (TextUtils.isEmpty(nickname)) {
				onConfirm("请填写您的昵称");
				return;
			}

			if (nickname.length() > 8) {
				onConfirm("昵称不能超过8个字符");
				return;
			}
			submitUserInfo();
			break;
		}
	}

}
