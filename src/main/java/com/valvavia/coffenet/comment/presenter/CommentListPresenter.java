/*
 * Presenter that holds the comment list view it is built with.
 */
package com.valvavia.coffenet.comment.presenter;

import com.valvavia.coffenet.comment.view.CommentListView;

public class CommentListPresenter {
    private CommentListView view;

    public CommentListPresenter(CommentListView view) {
        this.view = view;
    }
}
