/*
 * Toggles PrivacySetActivity's privacy state, starting from the value stored under
 * "is_privacy_open", and asks the activity to apply the new state.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.help.PrefsManager;

class PrivacySwitchClickListener implements View.OnClickListener {

    final PrivacySetActivity activity;

    PrivacySwitchClickListener(PrivacySetActivity privacySetActivity) {
        activity = privacySetActivity;
    }

    @Override
    public void onClick(View view) {
        // toggle the stored privacy flag
        int private_value = PrefsManager
                .getInstance(activity).getInt("is_privacy_open", 0);
        // Only a stored 1 turns into 0. A stored 0, a missing key (default 0) or any other value
        // such as 2 becomes 1.
        if (private_value == 1) {
            activity.privacyState = 0;
        } else {
            activity.privacyState = 1;
        }
        activity.updatePrivacyState();
    }

}
