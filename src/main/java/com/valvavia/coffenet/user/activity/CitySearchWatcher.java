package com.valvavia.coffenet.user.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CitySearchWatcher implements TextWatcher {
    final ChooseCityActivity activity;

    CitySearchWatcher(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (activity.adapter == null) {
            return;
        }
        int len = s.length();
        if (len == 0) {
            activity.adapter.resetCities();
        } else if (len > 0) {
            activity.adapter.filterCities(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
