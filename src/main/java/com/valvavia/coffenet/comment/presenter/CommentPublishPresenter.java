/*
 * Presenter that sends a rating request and keeps a view reference the callback reports to until
 * detach clears it.
 */
package com.valvavia.coffenet.comment.presenter;

import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.comment.modle.CommentRequest;
import com.valvavia.coffenet.comment.view.PublishCommentView;

public class CommentPublishPresenter {
    PublishCommentView view;

    public CommentPublishPresenter(PublishCommentView view) {
        this.view = view;
    }

    public void detach() {
        this.view = null;
    }

    public void publish(CommentRequest request) {
        // After detach nothing is sent; otherwise onDismiss is called on the view before the
        // request starts.
        if (view != null) {
            view.onDismiss();
            ApiRequests.barEvaluate(request, "").execute(new CommentPublishCallback(this));
        }
    }
}
