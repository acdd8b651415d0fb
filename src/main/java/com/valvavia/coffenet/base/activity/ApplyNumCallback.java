/*
 * Shows the sign-up count for MatchDetailActivity: onResponse forwards the body to
 * onApplyNumLoaded, which on status 200 parses an ApplyNumBean and writes "N人报名" into both
 * applyCount and applyCountHide, with the number in yellow. Errors, other statuses and a null bean
 * leave both views unchanged.
 */
package com.valvavia.coffenet.base.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.ApplyNumBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ApplyNumCallback extends StringCallback {
    final MatchDetailActivity activity;

    ApplyNumCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void onApplyNumLoaded(String result, int id) {
        ApiResponse resp = ApiResponse.parseStatusResponse(result);
        if (resp.getStatus() == 200) {
            ApplyNumBean bean = resp.parseData(ApplyNumBean.class);
            if (bean != null) {
                SpannableStringBuilder str = new SpannableStringBuilder(bean.getSignNum() + "人报名");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_yellow));
                // The colored span covers exactly the digits of the count: for 25 the text is
                // "25人报名" and the span runs from 0 to 2.
                if (bean.getSignNum() != 0) {
                    str.setSpan(colorSpan, 0, String.valueOf(bean.getSignNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // A count of 0 is the single digit "0", so the span from 0 to 1 colors just
                    // that digit.
                    str.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Both views receive the same Spannable object.
                activity.applyCount.setText(str);
                activity.applyCountHide.setText(str);
            }
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        onApplyNumLoaded(response, id);
    }
}
