/*
 * Click handler that takes the city from the activity's current location as the selected city and
 * hands it back through returnResult.
 */
package com.valvavia.coffenet.user.activity;

import android.view.View;

class ChooseCityConfirmListener implements View.OnClickListener {
	final ChooseCityActivity chooseCityActivity;
	
	ChooseCityConfirmListener(ChooseCityActivity activity) {
		chooseCityActivity = activity;
	}

	public void onClick(View view) {
		// 选用当前定位的城市
		chooseCityActivity.selectedCity = chooseCityActivity.location.getCity();
		chooseCityActivity.returnResult();
	}
}
