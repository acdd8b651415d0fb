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
        if (activity.cityFilter == null) {
            return;
        }
        int len = s.length();
        if (len == 0) {
            activity.cityFilter.showAll();
        } else if (len > 0) {
            activity.cityFilter.filter(s.toString());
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
