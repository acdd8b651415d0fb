/*
 * Network callback for a rating submission. On success or failure it closes the view's dialog
 * through onCancel and shows a message: the server's info text on a response, a fixed failure text
 * on error.
 */
package com.valvavia.coffenet.comment.presenter;

import com.zhy.http.okhttp.callback.StringCallback;

import com.valvavia.coffenet.base.mode.ApiResponse;

import okhttp3.Call;

class CommentPublishCallback extends StringCallback {
    final CommentPublishPresenter presenter;
    CommentPublishCallback(CommentPublishPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        // The view is null once the presenter is detached, so replies after the screen is
        // destroyed are dropped.
        if (presenter.view != null) {
            presenter.view.onCancel();
            presenter.view.showMessage("评价失败");
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        // 上报结果处理
        ApiResponse res = ApiResponse.parseStatusResponse(response);
        if (presenter.view != null) {
            presenter.view.onCancel();
            presenter.view.showMessage(res.getInfo());
        }
    }
}
