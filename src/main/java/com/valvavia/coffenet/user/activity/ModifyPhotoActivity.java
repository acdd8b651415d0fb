/*
 * Bare activity that only runs the BaseActivity setup and sets no layout or views of its own.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;

import com.valvavia.coffenet.base.activity.BaseActivity;

public class ModifyPhotoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
