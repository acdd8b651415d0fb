/*
 * Shows the about screen. It sets the title and back button through BaseActivity, then reads the
 * app's version name from CommonUtils.getPackageInfo and writes it after a fixed prefix into
 * tv_version.
 */
package com.valvavia.coffenet.base.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;

/**
 * 关于我们
 * 
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		setTitleText(getString(R.string.about_us));
		setBackButton();
		TextView versionView = (TextView)findViewById(R.id.tv_version);
		String verison = null;
		PackageInfo info = CommonUtils.getPackageInfo(this);
		if(info!=null){
			verison = info.versionName;
		}
		// The text is replaced only when a non-empty version name was found; otherwise the
		// layout's own text stays.
		if (verison != null && verison.length() != 0) {
			versionView.setText("战吧电竞V"+verison);
		}
		
	}

}
