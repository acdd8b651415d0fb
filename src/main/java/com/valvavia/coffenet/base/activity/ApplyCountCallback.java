/*
 * Turns the sign-up count response into a styled label for the activity's info fragment. A 200
 * response is parsed into ApplyNumBean, the count is rendered as "N人报名" with its digits in the
 * match-yellow color, and the text goes to infoFragment.showApplyCount. Non-200 responses, a null
 * bean and network errors all leave the label as it was.
 */
package com.valvavia.coffenet.base.activity;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApplyNumBean;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ApplyCountCallback extends StringCallback {
    final MatchDetailActivity activity;

    ApplyCountCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleApplyCount(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            ApplyNumBean applyNumBean = baseResponse.parseData(ApplyNumBean.class);
            if (applyNumBean != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(applyNumBean.getSignNum() + "人报名");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(this.activity.getResources().getColor(R.color.text_color_match_yellow));
                if (applyNumBean.getSignNum() != 0) {
                    // The span runs from 0 to the number of digits, so 12 gives "12人报名" with "12"
                    // colored; 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, String.valueOf(applyNumBean.getSignNum()).length(), 33);
                } else {
                    // A count of 0 colors just the single "0" character.
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, 1, 33);
                }
                this.activity.infoFragment.showApplyCount(spannableStringBuilder);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handleApplyCount(response, id);
    }
}
