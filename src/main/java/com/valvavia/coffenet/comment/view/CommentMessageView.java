/*
 * View contract that adds a single callback receiving a message string to display.
 */
package com.valvavia.coffenet.comment.view;

import com.valvavia.coffenet.base.view.BaseMvpView;

/**
 * 评论消息
 */
public interface CommentMessageView extends BaseMvpView {

    void showMessage(String message);
}
