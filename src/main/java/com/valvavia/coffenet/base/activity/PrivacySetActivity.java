package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.user.activity.EditeUserinfoBaseActivity;

/**
 * 隐私设置
 *
 */
public class PrivacySetActivity extends EditeUserinfoBaseActivity {

	/**
	 * Privacy switch screen. A stored "is_privacy_open" value of 0 shows the switch on; any other
	 * value shows it off.
	 */
	private ImageView switchIcon;
	/**
	 * The value the switch asks for (sent as isPrivate: 1 hides the profile).
	 */
	int privacyState;

	/**
	 * Saves the asked-for value through user/edit; onSaveSuccess then updates the switch.
	 */
	final void updatePrivacyState() {
		sex = privacyState;
		submitUserInfo();
	}

	@Override
	protected void onSaveSuccess() {
		super.onSaveSuccess();
		// After a save, the icon and the stored preference follow the inherited sex field; a value
		// of 1 shows the switch off.
		switchIcon
				.setImageResource(sex == 1 ? R.drawable.icon_switch_off
						: R.drawable.icon_switch_on);
		PrefsManager.getInstance(this).putInt("is_privacy_open", sex);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_set);
		setTitleText(getString(R.string.privacy_set));
		initBackButton();
		switchIcon = (ImageView) findViewById(R.id.iv_switch_privacy);
		// The preference first takes the signed-in user's isPrivate (the inherited sex field), so a
		// value left by another account is not shown. The local value below hides that field.
		PrefsManager.getInstance(this).putInt("is_privacy_open", this.sex);
		int sex = PrefsManager.getInstance(this).getInt("is_privacy_open", 0);

		switchIcon
				.setImageResource(sex == 0 ? R.drawable.icon_switch_on
						: R.drawable.icon_switch_off);

		findViewById(R.id.layout_privacy_set).setOnClickListener(
				new PrivacySwitchClickListener(this));

	}

}
