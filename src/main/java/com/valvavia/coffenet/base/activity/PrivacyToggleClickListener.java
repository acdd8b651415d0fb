package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.help.PrefsManager;

/**
 * Toggles the privacy switch based on the stored flag.
 */
class PrivacyToggleClickListener implements View.OnClickListener {
    final PrivacySetActivity activity;

    PrivacyToggleClickListener(PrivacySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int state = PrefsManager.getInstance(activity).getInt("is_privacy_open", 0);
        // Flips the stored flag: 1 becomes 0, and any other value, including unset, becomes 1.
        // Only updatePrivacyState receives the new state here.
        activity.privacyState = state != 1 ? 1
                : 0;
        activity.updatePrivacyState();
    }
}
