/*
 * Shows the signed-in user's profile and sends each row to its editor. The avatar flow passes
 * through results that share photoFile. The action sheet starts a gallery pick (request 2) or a
 * camera capture into photoFile (request 1). Both lead to a square system crop written back into
 * photoFile (request 4), and a successful crop uploads that file. Nickname, city and gender
 * editors are started with requests 4356, 4357 and 4358, and their rows are redrawn on return.
 */
package com.valvavia.coffenet.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.ImageFileUtils;
import com.valvavia.coffenet.base.widget.ActionSheet;
import com.valvavia.coffenet.base.widget.ActionSheetListener;
import com.valvavia.coffenet.base.widget.pickview.PickerViews;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.user.bean.UserBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/***
 * 编辑个人信息
 **/
public class EditeUserInfoActivity extends EditeUserinfoBaseActivity implements View.OnClickListener,
		ActionSheetListener {

	RoundedImageView avatarImageView;
	private TextView nicknameView, phoneView, phoneTitleView, genderView,locationView,	constellationView;
	private String[] photoOptions;
	/**
	 * Snapshot of the stored user taken in initViews; only the nickname result reloads it, and
	 * every other branch reads this copy.
	 */
	UserBean userBean2;
	/**
	 * Named from the clock when the activity is built, as dynamic_photo_yyyyMMdd_HHmmss.jpg. A
	 * camera capture replaces it with a new name, and the crop writes to whatever file this field
	 * holds at that moment.
	 */
	private File photoFile = new File(
			Environment.getExternalStorageDirectory(),
			createPhotoFileName());
	/** 星座选择控件的数据 */
	ArrayList<String> constellations = new ArrayList<String>();





	/**
	 * With return-data false, the cropped image is written to photoFile as PNG instead of coming
	 * back in the result intent. Aspect 1:1 and outputX/outputY of protrait give a square, 400 by
	 * 400 for both callers; the result arrives as request 4.
	 */
	@SuppressLint("SdCardPath")
	private void startCrop(Uri uri, int protrait) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", protrait);
		intent.putExtra("outputY", protrait);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 4);
	}

	private void initViews() {
		userBean2 = MApplication.getInstance().getUser(this);

		setTitleText(getString(R.string.base_info));
		findViewById(R.id.title_bar_left).setOnClickListener(this);
		findViewById(R.id.title_bar_right).setVisibility(View.GONE);
		findViewById(R.id.layout_user_icon).setOnClickListener(this);
		findViewById(R.id.layout_nickname).setOnClickListener(this);
		findViewById(R.id.layout_modify_password).setOnClickListener(this);
		findViewById(R.id.layout_bind_phone).setOnClickListener(this);
		findViewById(R.id.layout_sex).setOnClickListener(this);
		findViewById(R.id.layout_location).setOnClickListener(this);
		findViewById(R.id.layout_constellation).setOnClickListener(this);
		findViewById(R.id.layout_love_bar).setOnClickListener(this);
		findViewById(R.id.layout_signature).setOnClickListener(this);
		findViewById(R.id.layout_bind_account).setOnClickListener(this);
		constellationView = (TextView)findViewById(R.id.tv_constellation);
		locationView = (TextView)findViewById(R.id.tv_location);
		genderView = (TextView) findViewById(R.id.tv_sex);
		avatarImageView = (RoundedImageView) findViewById(R.id.iv_user_icon);
		nicknameView = (TextView) findViewById(R.id.tv_nickname);
		phoneView = (TextView) findViewById(R.id.tv_phone);
		phoneTitleView = (TextView) findViewById(R.id.tv_phone_title);

		// Set after setContentView, so the already inflated layout keeps its look and only UI
		// created later, such as the action sheet, can read this theme.
		setTheme(R.style.ActionSheetStyleIOS7);
		
		photoOptions =  new String[] { getString(R.string.choose_from_photo), getString(R.string.take_photo) };

		/** 为星座选择控件设置数据 */
		constellations.add("水瓶座");
		// The twelve signs in calendar order from Aquarius; the picker offers them in this list
		// order.
		constellations.add("双鱼座");
		constellations.add("白羊座");
		constellations.add("金牛座");
		constellations.add("双子座");
		constellations.add("巨蟹座");
		constellations.add("狮子座");
		constellations.add("处女座");
		constellations.add("天秤座");
		constellations.add("天蝎座");
		constellations.add("射手座");
		constellations.add("摩羯座");

		showUserInfo();
	}

	/**
	 * Does nothing without a stored user; otherwise expects getUser() and its gender to be
	 * non-null, and any gender other than "F" shows 男.
	 */
	private void showUserInfo() {
		if (userBean2 != null) {
			avatarImageView.loadImage(userBean2.getUser().getAvatar(), "user");
			nicknameView.setText(userBean2.getUser().getNickname());
			phoneView.setText(userBean2.getUser().getPhone());
			genderView.setText(userBean2.getUser().getGender().equals("F") ? "女" : "男");
			locationView.setText(userBean2.getUser().getCity());
			constellationView.setText(userBean2.getUser().getStar());

			// The bind-phone row uses the same empty-phone test, so its title and whether tapping
			// it opens BindPhoneActivity stay in step.
			boolean isBinded = !TextUtils.isEmpty(userBean2.getUser()
					.getPhone());
			phoneTitleView
					.setText(isBinded ? getString(R.string.phone) : getString(R.string.phone_bind));
		}
	}

	private String createPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'dynamic_photo'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}


	/**
	 * Needs userBean2 with a user and a token; it sends the cropped photoFile, and
	 * EditUserInfoCallback is built with this activity to handle the response.
	 */
	private void uploadAvatar() {
		CommonUtils.showLoading(this);
		ApiRequests.uploadUserPhotoIfPresent(userBean2.getUser().getUid(),
				userBean2.getToken().getAccess_token(), photoFile).execute(
				new EditUserInfoCallback(this));
	}

	@Override
	public void onActionSheetItemClick(ActionSheet actionSheet, int index) {
		String[] items = actionSheet.getOtherButtonTitles();

		if(items == null || index > items.length){
			return;
		}

		// Items are matched by title text, not position. A gallery pick comes back as request 2
		// with a content URI; a camera capture comes back as request 1 with the image in
		// photoFile.
		String item = items[index];
		if(getString(R.string.choose_from_photo).equals(item)){
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(intent, 2);
		}else if(getString(R.string.take_photo).equals(item)){
			// 直接调用系统的照相机
			photoFile = new File(Environment.getExternalStorageDirectory(), createPhotoFileName());
			// photoFile now holds a new name, and EXTRA_OUTPUT tells the camera to write the full
			// image there, which the request-1 branch later reads.
			Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(intent2, 1);
		}
	}

	@Override
	public void onActionSheetDismissed(ActionSheet actionSheet, boolean cancel) {
		
	}

	public void showActionSheet(String[] items){
		ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle(getString(R.string.cancel)).setOtherButtonTitles(items).setCancelableOnTouchOutside(true).setListener(this).show();
	}

	@Override
	protected void onSaveSuccess() {
		// constellation is the inherited field sent by submitUserInfo; it is shown only after the
		// save succeeds.
		super.onSaveSuccess();
		constellationView.setText(constellation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 2 gallery pick, 1 camera capture, 4 crop, 4356 nickname, 4357 city, 4358
		// gender; any other code is ignored.
		switch (requestCode) {
		case 2:
			if (resultCode == RESULT_OK && data != null) {
				startCrop(data.getData(), 400);
			}
			break;
		case 1:
			if (resultCode == RESULT_OK) {
				// Build.VERSION.SDK is a string, so it is parsed first; for example "19" takes the
				// handleCapturedFile step, while "21" crops the file directly.
				if (Integer.valueOf(Build.VERSION.SDK) < 20) {
					if (photoFile != null) {
						ImageFileUtils.handleCapturedFile(this, photoFile.getAbsolutePath());
					}
				}
				startCrop(Uri.fromFile(photoFile), 400);
			}
			break;
		case 4:
			if (resultCode == RESULT_OK) {
				// Uploads only if the crop actually produced photoFile.
				if (photoFile.exists()) {
					uploadAvatar();
				}
			}
			break;
		case 4356:

			if (resultCode==RESULT_OK){
				// Reloads the stored user so the new nickname, and any other changed field, is
				// drawn.
				userBean2 = MApplication.getInstance().getUser(this);
				showUserInfo();
			}
			break;
		case 4357:
			locationView.setText(userBean2.getUser().getCity());
			break;
		case 4358:
			genderView.setText(userBean2.getUser().getGender().equals("F") ? "女" : "男");
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sent after super.onBackPressed; the title-bar back button also calls this method, so
		// both ways out send the action_login broadcast.
		sendBroadcast(new Intent("action_login"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			onBackPressed();
			break;
		case R.id.layout_location:
			startActivityForResult(new Intent(this,ChooseCityActivity.class),4357);
			break;
		case R.id.layout_user_icon:
			showActionSheet(photoOptions);
			break;
		case R.id.layout_modify_password:
			// Changing the password requires a bound phone; without one, the user is told to bind
			// first and nothing opens.
			if (TextUtils.isEmpty(userBean2.getUser().getPhone())){
				onConfirm("请先绑定手机再修改");
				return;
			}
			startActivity(new Intent(EditeUserInfoActivity.this,
					ModifyPasswordActivity.class));
			break;
		case R.id.layout_nickname:
			startActivityForResult(new Intent(EditeUserInfoActivity.this, ModifyNicknameActivity.class),4356);
			break;
		case R.id.layout_sex:
			startActivityForResult(new Intent(EditeUserInfoActivity.this, ModifySexActivity.class),4358);
			break;
		case R.id.layout_constellation:
			PickerViews.showOptionPicker(this, constellations,
					new EditUserInfoPickerListener(this));
			break;
		case R.id.layout_signature:
			startActivity(new Intent(EditeUserInfoActivity.this,
					SignatureActivity.class));
			break;
		case R.id.layout_bind_phone:
			// Opens BindPhoneActivity only while no phone is bound; once one is, tapping the row
			// does nothing.
			if (userBean2 != null) {
				if (userBean2.getUser() != null) {
					if (TextUtils.isEmpty(userBean2.getUser().getPhone())) {
						startActivity(new Intent(EditeUserInfoActivity.this,
								BindPhoneActivity.class));
					}
				}
			}
			break;
		case R.id.layout_bind_account:
			startActivity(new Intent(EditeUserInfoActivity.this,
					BindAccountActivity.class));
			break;
		case R.id.layout_love_bar:
			startActivity(new Intent(EditeUserInfoActivity.this,
					LoveBarActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edite_user_info);
		initViews();
	}

	
	
	
}
