/*
 * Shows the user agreement screen: onCreate finds the text view, creates an AgreementHandler and
 * starts an AgreementLoadThread, both given this activity. The text itself comes from readFile,
 * which reads an assets file fully into a UTF-8 string.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.valvavia.coffenet.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 用户协议<br>
 * 协议文本在子线程中从assets读取，读完后由handler显示
 */
public class UserAgreementActivity extends BaseActivity {

	TextView agreementText;
	/** 读取到的协议内容 */
	String agreementContent;
	Handler handler;

	/** 读取assets中的文本文件，失败时返回空字符串 */
	String readFile(String fileName) {
		InputStream in = null;
		try {
			in = getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement);
		setBackButton();
		agreementText = (TextView) findViewById(R.id.tv_agreement);
		// The handler is created before the thread starts, so it already exists when the thread's
		// work is done.
		handler = new AgreementHandler(this);
		new AgreementLoadThread(this).start();
	}

}
