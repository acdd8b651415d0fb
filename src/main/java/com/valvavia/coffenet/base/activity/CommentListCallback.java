/*
 * Feeds the match comment list to the activity's info fragment. A 200 response is parsed as a list
 * of MatchCommentBean and passed to showComments; a non-200 status or a network error shows the
 * fragment's comment error instead.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MatchCommentBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class CommentListCallback extends StringCallback {
    final MatchDetailActivity activity;

    CommentListCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentList(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            try {
                List list = baseResponse.parseList(MatchCommentBean.class);
                this.activity.infoFragment.showComments(list);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else {
            this.activity.infoFragment.showCommentError();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.infoFragment.showCommentError();
    }

    @Override
    public void onResponse(String response, int id) {
        handleCommentList(response, id);
    }
}
