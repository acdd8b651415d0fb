/*
 * Profile page for the user whose uid arrives as the toUid extra, viewed by the signed-in user.
 * initView binds the views and starts four separate requests: profile detail, game roles, joined
 * groups and bars. Their callbacks receive this activity and fill its adapters and views. Profile
 * data passes through showUserInfo, which also loads the avatar bitmap and blurs it into the
 * header background. When the target is the viewer, the chat bar is hidden, and the description
 * and modify buttons open EditeUserInfoActivity; when that screen returns, the page is redrawn
 * from the stored user.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.constant.StateConstants;
import com.valvavia.coffenet.base.help.BlurUtils;
import com.valvavia.coffenet.base.widget.MListView;
import com.valvavia.coffenet.base.widget.overScrollView.VerticalScrollView;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.photo.activity.PictureDetailActivity;
import com.valvavia.coffenet.user.adapter.GameRoleAdapter;
import com.valvavia.coffenet.user.adapter.LoveBarAdapter;
import com.valvavia.coffenet.user.adapter.MatchGroupAdapter;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.valvavia.coffenet.user.bean.UserInfoBean;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
	private RoundedImageView avatarView;
	private TextView nicknameView;
	private TextView descriptionView;
	private TextView starView;
	private TextView locationView;
	private TextView modifyView;
	private MListView gameRoleList, groupList, loveBarList;
	GameRoleAdapter gameRoleAdapter;
	MatchGroupAdapter groupAdapter;
	LoveBarAdapter loveBarAdapter;
	/**
	 * Read by the avatar and chat clicks, which do nothing while it is null.
	 */
	UserInfoBean userInfo;
	private ImageView sexIcon, blurredImage;
	/**
	 * Keeps the bitmap built by the previous blur so that applyBlur can recycle it before building
	 * the next one.
	 */
	private Bitmap blurredBitmap;
	private UserBean user;
	private TextView sendMessageView, sayHelloView;
	private String targetUid;
	VerticalScrollView scrollView;

	/**
	 * Draws the source bitmap into a new bitmap of the same size with BlurUtils.createBitmap,
	 * blurs it with BlurUtils.blur and shows the result. A null blur result leaves the previous
	 * background in place.
	 */
	void applyBlur(Bitmap bitmap) {
		if (bitmap != null) {
			if (blurredBitmap != null) {
				blurredBitmap.recycle();
			}
			blurredBitmap = null;
			blurredBitmap = BlurUtils.createBitmap(blurredBitmap, new View(this), bitmap.getWidth(),
					bitmap.getHeight(), 1, new BitmapDrawable(bitmap));
			Bitmap blurred = BlurUtils.blur(this, blurredBitmap, 15);
			if (blurred != null) {
				blurredImage.setImageBitmap(blurred);
			}
			System.gc();
		}
	}

	@SuppressWarnings("unchecked")
	void loadGameRole(GameRoleBean role){
		if(role != null){
			ApiRequests.lolPlayer(role.getSvrName(), role.getName()).execute(null);
		}
	}

	/**
	 * A null profile only greys out the two chat texts. For a private profile belonging to someone
	 * else, the info layout is hidden and a tip is shown, but the header fields below are still
	 * filled.
	 */
	void showUserInfo(UserInfoBean userInfo){
		if(userInfo == null){
			sendMessageView.setTextColor(getResources().getColor(R.color.text_gray_match));
			sayHelloView.setTextColor(getResources().getColor(R.color.text_gray_match));
		}else{
			// Privacy applies only when viewing someone else: isPrivate must be 1 and the target
			// uid must differ from the viewer's.
			if(userInfo.getIsPrivate() == 1 && !targetUid.equals(user.getUser().getUid())){
				findViewById(R.id.layout_userinfo).setVisibility(View.GONE);
				findViewById(R.id.tv_userinfo_hide_tip).setVisibility(View.VISIBLE);
			}
			avatarView.loadImageUrl(userInfo.getAvatar(), "user");
			nicknameView.setText(userInfo.getNickname());
			if(!TextUtils.isEmpty(userInfo.getMemo())){
				descriptionView.setText(userInfo.getMemo());
			}else if(!targetUid.equals(user.getUser().getUid())){
				descriptionView.setText(getString(R.string.edit_user_description_default));
			}
			locationView.setText(userInfo.getCity());
			if(!TextUtils.isEmpty(userInfo.getStar())){
				starView.setText(userInfo.getStar());
			}
			// Any gender other than "M" shows the girl icon.
			sexIcon.setImageResource(userInfo.getGender().equals("M") ? R.drawable.icon_boy : R.drawable.icon_girl);
			sexIcon.setVisibility(View.VISIBLE);
			// Blurs the URL that avatarView holds after loadImageUrl, not userInfo.getAvatar()
			// directly.
			loadBlurredAvatar(avatarView.getUrl());
		}
	}
	
	private void loadBlurredAvatar(String url){
		ImageLoader.getInstance().loadImage(url, new UserAvatarLoadListener(this));
	}

	private void initView() {
		user = MApplication.getInstance().getUser(this);
		targetUid = getIntent().getStringExtra("toUid");
		// Without a target uid, the method returns before any view is bound, any listener is set
		// or any request is made.
		if(TextUtils.isEmpty(targetUid)){
			return;
		}
		scrollView = (VerticalScrollView)findViewById(R.id.scrollview);
		findViewById(R.id.iv_back).setOnClickListener(this);
		modifyView = (TextView) findViewById(R.id.tv_modify_info);
		modifyView.setOnClickListener(this);
		sayHelloView = (TextView) findViewById(R.id.tv_say_hello);
		sendMessageView = (TextView) findViewById(R.id.tv_send_message);
		blurredImage = (ImageView) findViewById(R.id.iv_blurred_image);
		loveBarList = (MListView) findViewById(R.id.lv_love_bar);
		avatarView = (RoundedImageView) findViewById(R.id.iv_user_icon);
		avatarView.setOnClickListener(this);
		nicknameView = (TextView) findViewById(R.id.tv_nickname);
		descriptionView = (TextView) findViewById(R.id.tv_description);
		starView = (TextView) findViewById(R.id.tv_constellation);
		locationView = (TextView) findViewById(R.id.tv_location);
		gameRoleList = (MListView) findViewById(R.id.lv_game_role);
		gameRoleAdapter = new GameRoleAdapter(this, new ArrayList<GameRoleBean>());
		gameRoleList.setAdapter(gameRoleAdapter);
		gameRoleList.setOnItemClickListener(new GameRoleItemClickListener(this));
		groupList = (MListView) findViewById(R.id.lv_user_group);
		groupAdapter = new MatchGroupAdapter(this, new ArrayList<>());
		groupList.setAdapter(groupAdapter);
		groupList.setOnItemClickListener(new UserInfoMatchGroupClickListener(this));
		findViewById(R.id.layout_send_message).setOnClickListener(this);
		findViewById(R.id.layout_say_hello).setOnClickListener(this);
		sexIcon = (ImageView) findViewById(R.id.iv_sex);
		loveBarAdapter = new LoveBarAdapter(this, new ArrayList<>());
		loveBarList.setAdapter(loveBarAdapter);
		loveBarList.setOnItemClickListener(new UserInfoCoffenetClickListener(this));
		// On one's own profile, the chat bar is hidden, the modify button is shown and the
		// description becomes clickable for editing.
		if(user != null && targetUid.equals(user.getUser().getUid())){ // 查看个人信息
			findViewById(R.id.layout_bottom).setVisibility(View.GONE);
			modifyView.setVisibility(View.VISIBLE);
			descriptionView.setOnClickListener(this);
		}
		// loadGroups needs only targetUid. The other three loads return early when there is no
		// signed-in user.
		loadUserInfo();
		loadRelation();
		loadLoveBar();
		loadGroups();
	}

	@SuppressWarnings("unchecked")
	private void loadUserInfo() {
		if (user == null || TextUtils.isEmpty(targetUid)) {
			return;
		}
		onDismiss();
		ApiRequests.userDetail(user.getUser().getUid(),
				user.getToken().getAccess_token(), targetUid)
				.execute(new UserInfoCallback(this));
	}

	@SuppressWarnings("unchecked")
	private void loadRelation() {
		if (user == null) {
			return;
		}
		ApiRequests.userGame(user.getUser().getUid(),
				user.getToken().getAccess_token(), targetUid)
				.execute(new GameRoleCallback(this));
	}

	@SuppressWarnings("unchecked")
	private void loadLoveBar() {
		if (user == null) {
			return;
		}
		ApiRequests.groupJoinedList(user.getUser().getUid(),
				user.getToken().getAccess_token(), targetUid, 0, 5).execute(
				new MatchGroupCallback(this));
	}

	@SuppressWarnings("unchecked")
	private void loadGroups() {
		if(TextUtils.isEmpty(targetUid)){
			return;
		}
		ApiRequests.matchUserBars(targetUid, 0, 5).execute(new CoffenetListCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		initView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode){
		case 4353:
			showUserInfo(user.getUser());
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_user_icon:
			// Opens the picture viewer with a one-item list holding the avatar view's URL at index
			// 0. It does nothing until the profile has loaded with a non-empty avatar.
			if(userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())){
				Intent mIntent = new Intent(this, PictureDetailActivity.class);
				ArrayList<String> mDataList = new ArrayList<String>();
				mDataList.add(avatarView.getUrl());
				mIntent.putStringArrayListExtra("DataList", mDataList);
				mIntent.putExtra("isIntenetPic", true);
				mIntent.putExtra("index", 0);
				startActivity(mIntent);
			}
			break;
		case R.id.tv_description:
		case R.id.tv_modify_info:
			startActivityForResult(new Intent(this, EditeUserInfoActivity.class), 4353);
			break;
		// Opens ChatActivity with the target's uid prefixed by "m_" and the target's nickname and
		// avatar. Say-hello also passes message_type TYPE_DEFAULT.
		case R.id.layout_say_hello:
			if (user == null || userInfo == null)
				break;
			Bundle bundle = new Bundle();
			bundle.putInt("chatType", 1);
			bundle.putString("userId", "m_" + targetUid);
			bundle.putString("to_userinfo_nickname",
					userInfo.getNickname());
			bundle.putString("to_userinfo_icon",
					userInfo.getAvatar());
			bundle.putInt("ext_message_type", 0);
			bundle.putInt("message_type", StateConstants.TYPE_DEFAULT);
			Intent intent = new Intent(this, ChatActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		// Sends the same extras as say-hello, except message_type.
		case R.id.layout_send_message:
			if (user == null || userInfo == null)
				break;
			bundle = new Bundle();
			bundle.putInt("chatType", 1);
			bundle.putString("userId", "m_" + targetUid);
			bundle.putString("to_userinfo_nickname",
					userInfo.getNickname());
			bundle.putString("to_userinfo_icon",
					userInfo.getAvatar());
			bundle.putInt("ext_message_type", 0);
			intent = new Intent(this, ChatActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		}
	}
}
