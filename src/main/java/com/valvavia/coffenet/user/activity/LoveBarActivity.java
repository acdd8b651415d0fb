/*
 * Edits the user's love-bar text with a live character counter and submits it through the
 * inherited submitUserInfo, closing once the base class reports a successful save. The text
 * watcher refreshes the counter on every change. The save button rejects empty text or text over
 * 150 characters, then stores the text in the inherited loveBar field before submitting.
 */
package com.valvavia.coffenet.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;

public class LoveBarActivity extends EditeUserinfoBaseActivity implements
		TextWatcher, View.OnClickListener {

	private TextView countText;
	private EditText contentEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_love_bar);
		initViews();
	}

	private void initViews() {
		findViewById(R.id.title_bar_left).setOnClickListener(this);
		((TextView) findViewById(R.id.title_bar_text))
				.setText(getString(R.string.love_bar));
		TextView rightView = (TextView) findViewById(R.id.title_bar_right);
		rightView.setText(getString(R.string.complete));
		rightView.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.et_love_bar);
		contentEdit.addTextChangedListener(this);
		countText = (TextView) findViewById(R.id.tv_text_count);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The length is read from the field rather than from s. For example, 151 characters shows
		// "151/150" in red and 150 shows "150/150" in the gray text colour. Typing past the limit
		// is allowed; only the save step refuses it.
		int length = contentEdit.getText().toString().length();
		if (length > 150) {
			countText.setTextColor(Color.RED);
		} else {
			countText.setTextColor(getResources().getColor(R.color.gray_text));
		}
		countText.setText(String.valueOf(length) + "/" + 150);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	protected void onSaveSuccess() {
		super.onSaveSuccess();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.title_bar_right:
			if (contentEdit.getText().toString().length() == 0) {
				Toast.makeText(this, getString(R.string.please_input_content),
						Toast.LENGTH_SHORT).show();
			} else if (contentEdit.getText().toString().length() > 150) {
				Toast.makeText(this, getString(R.string.text_too_much_150),
						Toast.LENGTH_SHORT).show();
			} else {
				// Invalid characters are stripped after the 150 check, so the submitted text may
				// be shorter than the count the user saw.
				if (CommonUtils.containsInvalidChar(contentEdit.getText()
						.toString())) {
					loveBar = CommonUtils.stripInvalidChars(contentEdit
							.getText().toString());
				} else {
					loveBar = contentEdit.getText().toString();
				}
				// loveBar is assigned before this call so the submission carries the new text.
				submitUserInfo();
			}
			break;
		}
	}

}
