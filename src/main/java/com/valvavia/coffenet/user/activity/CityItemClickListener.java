/*
 * Item-click handler for the city list: it maps the clicked row to its CityBean, appends the city
 * suffix to the name and returns the result through the activity's returnResult.
 */
package com.valvavia.coffenet.user.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valvavia.coffenet.user.bean.CityBean;

class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseCityActivity chooseCityActivity;

    CityItemClickListener(ChooseCityActivity activity) {
        chooseCityActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i,
                            long l) {
        // 列表带有headView，位置需减一
        CityBean cityBean = (CityBean) chooseCityActivity.adapter.getItem(i - 1);
        CharSequence name = cityBean.getName();
        // The selection is the bean's name plus the suffix; String.valueOf turns a null name into
        // the text "null" before the suffix.
        chooseCityActivity.selectedCity = (new StringBuilder(String.valueOf(name)))
                .append("市").toString();
        chooseCityActivity.returnResult();
    }


}
