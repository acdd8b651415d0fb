/*
 * Handles the result of posting a comment. The CommonUtils progress dialog is dismissed first on
 * every outcome. Success clears and hides the comment input and reloads rank records through
 * loadRankRecords; a non-200 status shows the server's info message, and a network error only
 * closes the dialog, so the typed text stays.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;
import android.widget.Toast;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CommentSubmitCallback extends StringCallback {
    final MatchDetailActivity activity;

    CommentSubmitCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentSubmit(String response, int id) {
        CommonUtils.dismissDialog();
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            Toast.makeText(this.activity, "评论成功", Toast.LENGTH_SHORT).show();
            // The keyboard is hidden before the comment layout is set to GONE.
            CommonUtils.hideKeyboard(this.activity, this.activity.commentEdit);
            this.activity.commentEdit.setText("");
            this.activity.commentLayout.setVisibility(View.GONE);
            this.activity.loadRankRecords();
        } else {
            Toast.makeText(this.activity, baseResponse.getInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        CommonUtils.dismissDialog();
    }

    @Override
    public void onResponse(String response, int id) {
        handleCommentSubmit(response, id);
    }
}
