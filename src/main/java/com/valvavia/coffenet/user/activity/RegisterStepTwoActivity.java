/*
 * Second registration screen, where a newly registered user sets a nickname, a gender and an
 * avatar before becoming the app's current user. The user arrives as a serialized UserBean intent
 * extra, and its existing avatar, nickname and gender prefill the form. Picking an avatar is a
 * chain of activity results: a gallery pick (4355) or a camera capture (4354) feeds cropImage,
 * which writes into photoFile, and a successful crop (4356) uploads that file. Pressing next
 * validates the form and posts the profile through completeUserProfile, with
 * RegisterSubmitCallback handling the reply.
 */
package com.valvavia.coffenet.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseLoginActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.AsyncImageLoader;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.ImageFileUtils;
import com.valvavia.coffenet.base.widget.ActionSheet;
import com.valvavia.coffenet.base.widget.ActionSheetListener;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.user.bean.TokenBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RegisterStepTwoActivity extends BaseLoginActivity implements
		View.OnClickListener, ActionSheetListener {
	private EditText nicknameEdit;
	private RadioGroup sexGroup;
	RadioButton manRadio, womanRadio;
	RoundedImageView headIcon;
	/**
	 * A static reference to the live instance. It is set during onCreate's setup and cleared in
	 * onDestroy, so it is null whenever no instance exists.
	 */
	public static Activity currentActivity;
	/**
	 * The target file for both the camera capture and the crop. Its name is fixed when the
	 * instance is built, so every capture and crop in one instance overwrites the same file, which
	 * uploadAvatar then sends.
	 */
	File photoFile = new File(Environment.getExternalStorageDirectory(),
			createPhotoFileName());
	UserBean user;
	/** 选中的性别，"M" 或 "F" */
	String gender = "";
	private String tag = "RegisterStepTwoActivity";

	@SuppressLint("SdCardPath")
	private void cropImage(Uri imagePath, int crop_image_size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imagePath, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", crop_image_size);
		intent.putExtra("outputY", crop_image_size);
		intent.putExtra("return-data", false);
		intent.putExtra("output", Uri.fromFile(photoFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 4356);
	}

	/**
	 * Does nothing if the user has no token. Otherwise it sends the uid, the access token, the
	 * current nickname text and the gender field as last written, which is an empty string if
	 * nothing has set it.
	 */
	@SuppressWarnings("unchecked")
	private void submitRegister(UserBean user) {
		TokenBean token = user.getToken();
		if (token == null)
			return;
		onDismiss();
		ApiRequests.completeUserProfile(token.getUid(),
				token.getAccess_token(), nicknameEdit.getText().toString(),
				gender).execute(new RegisterSubmitCallback(this));
	}

	/**
	 * Performs the screen's one-time setup from onCreate. It records an analytics event, publishes
	 * currentActivity, binds the title bar and form views, reads the user extra and prefills the
	 * form.
	 */
	private void sendLoginBroadcast() {
		MobclickAgent.onEvent(RegisterStepTwoActivity.this,"event_register_complete");
		currentActivity = this;
		((TextView) findViewById(R.id.title_bar_text)).setText(getString(R.string.complete_info));
		ImageView back = (ImageView) findViewById(R.id.title_bar_left);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		// This is null if the starting intent carried no user extra; fillUserInfo and the next
		// button both check for that.
		user = (UserBean) getIntent().getSerializableExtra("user");
		findViewById(R.id.btn_next).setOnClickListener(this);
		headIcon = (RoundedImageView) findViewById(R.id.iv_head_icon);
		headIcon.setOnClickListener(this);
		nicknameEdit = (EditText) findViewById(R.id.et_nickname);
		sexGroup = (RadioGroup) findViewById(R.id.rg_sex);
		manRadio = (RadioButton) findViewById(R.id.rb_man);
		womanRadio = (RadioButton) findViewById(R.id.rb_woman);
		sexGroup.setOnCheckedChangeListener(new GenderChangeListener(this));
		setTheme(R.style.ActionSheetStyleIOS7);
		fillUserInfo();
	}
	
	/**
	 * Prefills only the fields the account already has. A non-empty avatar URL is shown and also
	 * loaded as a bitmap for AvatarSelectListener, and any gender other than "M" checks the woman
	 * button.
	 */
	private void fillUserInfo(){
		if(user == null)
			return;
		if(!TextUtils.isEmpty(user.getUser().getAvatar())){
			headIcon.setImageUrl(user.getUser().getAvatar());
			AsyncImageLoader feedLoader = new AsyncImageLoader(this);
			feedLoader.loadBitmap(user.getUser().getAvatar(), new AvatarSelectListener(this));
		}
		if(!TextUtils.isEmpty(user.getUser().getNickname())){
			nicknameEdit.setText(user.getUser().getNickname());
		}
		if(!TextUtils.isEmpty(user.getUser().getGender())){
			if("M".equals(user.getUser().getGender())){
				manRadio.setChecked(true);
			}else{
				womanRadio.setChecked(true);
			}
		}
	}

	/**
	 * The quoted prefix is emitted literally, followed by the local date and the time to the
	 * second, and then ".jpg".
	 */
	private String createPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'tita_icon'_yyyyMMdd_HHmmss");
		String photoFileName = dateFormat.format(date) + ".jpg";
		return photoFileName;
	}

	/**
	 * 资料补全成功：当前注册的用户成为登录用户，并登录环信
	 */
	final void onRegisterSuccess() {
		// Makes the registered user the application-wide current user, then hands off to
		// checkAccount from the base class.
		MApplication.getInstance().setUser(user);
		checkAccount();
	}

	/**
	 * Uploads the cropped photoFile with the user's uid and access token. With no user, it only
	 * shows a message asking the user to log in again.
	 */
	@SuppressWarnings("unchecked")
	final void uploadAvatar() {
		if (user == null) {
			onConfirm("请重新登录！");
		} else {
			onDismiss();
			ApiRequests.uploadUserPhoto(user.getUser().getUid(),
					user.getToken().getAccess_token(), photoFile).execute(
					new AvatarUploadCallback(this));
		}
	}

	@Override
	public void onActionSheetItemClick(ActionSheet as, int index) {
		Intent intent = null;
		switch (index) {
		case 0:
			intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(intent, 4355);
			break;
		case 1:
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(intent, 4354);
			break;
		}
	}

	@Override
	public void onActionSheetDismissed(ActionSheet as, boolean isCancel) {
	}

	public void showPhotoChooser(String[] items) {
		ActionSheet.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle(getString(R.string.cancel)).setOtherButtonTitles(items)
				.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	@Override
	public void back(View v) {
		super.back(v);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 4354:
			if (resultCode == RESULT_OK) {
				// Build.VERSION.SDK holds the API level as a string. Below level 20, the captured
				// file is first passed to ImageFileUtils.handleCapturedFile, and then it is
				// cropped.
				if (Integer.valueOf(Build.VERSION.SDK) < 20) {
					if (photoFile != null)
						ImageFileUtils.handleCapturedFile(this, photoFile.getAbsolutePath());
				}
				cropImage(Uri.fromFile(photoFile), 200);
			}
			break;
		case 4355:
			if (resultCode == RESULT_OK && data != null) {
				Uri uri = data.getData();
				cropImage(uri, 200);
			}
			break;
		case 4356:
			// The exists() check stops an upload when the crop reports success but wrote no file.
			if (resultCode == RESULT_OK && photoFile.exists()) {
				uploadAvatar();
			}
			break;
		default:
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.iv_head_icon:
			showPhotoChooser(new String[] { getString(R.string.choose_from_photo), 
					getString(R.string.take_photo) });
			break;
		// The checks run in order, and the first failure shows its toast and stops. They require a
		// chosen gender, a non-empty nickname, at most 16 characters, a valid GBK length and no
		// invalid characters. For example, a 17-character nickname fails at the third check even
		// if its GBK length would pass.
		case R.id.btn_next:
			if(!manRadio.isChecked() && !womanRadio.isChecked()){ // 没有选中任何性别
				Toast.makeText(this, getString(R.string.please_choose_sex), Toast.LENGTH_SHORT).show();
				break;
			}
			String nickname = nicknameEdit.getText().toString();
			if(nickname.length() == 0){
				Toast.makeText(this, getString(R.string.please_input_nickname), Toast.LENGTH_SHORT).show();
				break;
			}
			// length() counts UTF-16 code units, so a character outside the Basic Multilingual
			// Plane counts twice toward the 16.
			if(nickname.length() > 16){
				Toast.makeText(this, getString(R.string.nickname_limit_tip), Toast.LENGTH_SHORT).show();
				break;
			}
			if(!CommonUtils.isGbkLengthValid(nickname)){
				Toast.makeText(this, getString(R.string.nickname_error), Toast.LENGTH_SHORT).show();
				break;
			}
			if(CommonUtils.containsInvalidChar(nickname)){
				Toast.makeText(this, getString(R.string.nickname_no_emoji_tip), Toast.LENGTH_SHORT).show();
				break;
			}
			// Without a user extra, a form that passes every check is still not submitted, and no
			// message is shown.
			if (user != null){
				submitRegister(user);
			}
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_two);
		sendLoginBroadcast();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static reference stops it from keeping this destroyed instance reachable.
		currentActivity = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
