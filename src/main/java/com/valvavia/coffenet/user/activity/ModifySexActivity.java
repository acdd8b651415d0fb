/*
 * Sex picker. Tapping either option immediately sets the inherited gender field to "M" or "F" and
 * calls submitUserInfo. A successful save returns RESULT_OK to the caller and closes the screen.
 */
package com.valvavia.coffenet.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class ModifySexActivity extends EditeUserinfoBaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_sex);
		TextView titleText = (TextView) findViewById(R.id.title_bar_text);
		titleText.setText(getString(R.string.sex));
		findViewById(R.id.title_bar_left).setOnClickListener(this);
		TextView rightText = (TextView) findViewById(R.id.title_bar_right);
		rightText.setText(getString(R.string.confirm));
		rightText.setOnClickListener(this);
		findViewById(R.id.tv_man).setOnClickListener(this);
		findViewById(R.id.tv_woman).setOnClickListener(this);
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
		case R.id.tv_man:
			// The value is assigned before submitting so the request carries it; there is no
			// separate confirm step.
			gender = "M";
			submitUserInfo();
			break;
		case R.id.tv_woman:
			gender = "F";
			submitUserInfo();
			break;
		}

	}

}
