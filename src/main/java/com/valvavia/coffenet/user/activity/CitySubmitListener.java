package com.valvavia.coffenet.user.activity;

import android.view.View;

class CitySubmitListener implements View.OnClickListener {
    final ChooseCityActivity activity;

    CitySubmitListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedCity = activity.location.getCity();
        activity.returnResult();
    }
}
