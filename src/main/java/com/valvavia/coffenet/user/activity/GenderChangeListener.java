package com.valvavia.coffenet.user.activity;

import android.widget.RadioGroup;

/**
 * Stores the chosen gender as "M" or "F" in gender. Any other checked id keeps the previous
 * value.
 */
class GenderChangeListener
implements RadioGroup.OnCheckedChangeListener {
    final RegisterStepTwoActivity activity;

    GenderChangeListener(RegisterStepTwoActivity registerStepTwoActivity) {
        this.activity = registerStepTwoActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == this.activity.manRadio.getId()) {
            this.activity.gender = "M";
        }
        if (checkedId == this.activity.womanRadio.getId()) {
            this.activity.gender = "F";
        }
    }
}
