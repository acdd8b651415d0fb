/*
 * Picker callback for the constellation choice: the selected position indexes the activity's
 * constellations list, the value goes into constellation, and submitUserInfo sends it at once.
 */
package com.valvavia.coffenet.user.activity;

import android.view.View;

import com.valvavia.coffenet.base.widget.pickview.OnOptionSelectedListener;

class EditUserInfoPickerListener implements OnOptionSelectedListener {
    final EditeUserInfoActivity editUserInfoActivity;

    EditUserInfoPickerListener(EditeUserInfoActivity activity) {
        editUserInfoActivity = activity;
    }

    public void onOptionSelected(View v, int position) {
        editUserInfoActivity.constellation = editUserInfoActivity.constellations.get(position);
        editUserInfoActivity.submitUserInfo();
    }
}
