/*
 * Edits the current user's signature, shows a live character count against a limit of 30, and
 * saves the text through the base class's submitUserInfo. The field is prefilled from the stored
 * user's memo. On save, the text is checked for being empty or too long, stripped if it contains
 * invalid characters, and stored in the inherited signature field before submission; onSaveSuccess
 * then closes the screen.
 */
package com.valvavia.coffenet.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.user.bean.UserBean;

/**
 * 签名设置界面
 * 
 */
public class SignatureActivity extends EditeUserinfoBaseActivity implements TextWatcher, View.OnClickListener {
	private TextView countView;
	private EditText contentEdit;
	
	private void initViews(){
		findViewById(R.id.title_bar_left).setOnClickListener(this);
		((TextView)findViewById(R.id.title_bar_text)).setText(getString(R.string.signature));
		TextView save = (TextView) findViewById(R.id.title_bar_right);
		save.setText(getString(R.string.complete));
		save.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.et_signature);
		contentEdit.addTextChangedListener(this);
		countView = (TextView) findViewById(R.id.tv_text_count);
		UserBean user = MApplication.getInstance().getUser(this);
		// countView is assigned above because this setText fires onTextChanged, which writes to
		// it. The counter is therefore correct as soon as the screen opens.
		if (user != null && !TextUtils.isEmpty(user.getUser().getMemo())) {
			contentEdit.setText(user.getUser().getMemo());
		}
	}
	
	@Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    /**
     * Recounts the whole field rather than the changed range. Past 30 the counter turns red, but
     * input is not blocked; for example, 31 characters shows "31/30" in red.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	String text = contentEdit.getText().toString();
    	int length = text.length();
    	if(length > 30){
    		countView.setTextColor(Color.RED);
    	}else{
    		countView.setTextColor(getResources().getColor(R.color.gray_text));
    	}
    	countView.setText(String.valueOf(length) + "/30");
    }

    @Override
    public void afterTextChanged(Editable s){
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature);
		initViews();
	}
	
	@Override
	protected void onSaveSuccess() {
		super.onSaveSuccess();
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.title_bar_right:
			if(contentEdit.getText().toString().length() == 0){
				Toast.makeText(this, getString(R.string.please_input_content), Toast.LENGTH_SHORT).show();
				break;
			}
			if(contentEdit.getText().toString().length() > 30){
				Toast.makeText(this, "您输入的字数太多，请保持在30字内", Toast.LENGTH_SHORT).show();
				break;
			}
			// Both length checks apply to the text before stripping, so they measure the raw
			// input, not the value that is submitted.
			if (CommonUtils.containsInvalidChar(contentEdit.getText()
					.toString())) {
				signature = CommonUtils.stripInvalidChars(contentEdit.getText()
						.toString());
			} else {
				signature = contentEdit.getText().toString();
			}
			submitUserInfo();
			break;
		}
	}
}
