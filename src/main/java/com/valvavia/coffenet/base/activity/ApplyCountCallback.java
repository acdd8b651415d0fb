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

    ApplyCountCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleApplyCount(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        if (localBaseResponse.getStatus() == 200) {
            ApplyNumBean localApplyNumBean = localBaseResponse.parseData(ApplyNumBean.class);
            if (localApplyNumBean != null) {
                // Text is the count followed by a suffix; for example, a count of 125 gives "125"
                // plus the suffix.
                SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(localApplyNumBean.getSignNum() + "人报名");
                ForegroundColorSpan localForegroundColorSpan = new ForegroundColorSpan(this.activity.getResources().getColor(R.color.text_color_match_yellow));
                // The span covers just the count's digits: 125 colours characters 0 to 3. A count
                // of 0 has length 1, so both branches give the same range.
                if (localApplyNumBean.getSignNum() != 0) {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // stays uncoloured.
                    localSpannableStringBuilder.setSpan(localForegroundColorSpan, 0, String.valueOf(localApplyNumBean.getSignNum()).length(), 33);
                } else {
                    localSpannableStringBuilder.setSpan(localForegroundColorSpan, 0, 1, 33);
                }
                this.activity.infoFragment.showApplyCount(localSpannableStringBuilder);
            }
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
    }

    @Override
    public void onResponse(String paramString, int paramInt) {
        handleApplyCount(paramString, paramInt);
    }
}
