package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MatchCommentBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class CommentListCallback extends StringCallback {
    final MatchDetailActivity activity;

    CommentListCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleCommentList(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        if (localBaseResponse.getStatus() == 200) {
            try {
                // The parsed list goes to showComments with no size or null check.
                List localList = localBaseResponse.parseList(MatchCommentBean.class);
                this.activity.infoFragment.showComments(localList);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else {
            // A non-200 status and a network failure (below) show the same comment error state.
            this.activity.infoFragment.showCommentError();
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        this.activity.infoFragment.showCommentError();
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handleCommentList(paramObject, paramInt);
    }
}
