package com.valvavia.coffenet.comment.view;

import com.valvavia.coffenet.base.view.BaseMvpView;

/**
 * 评论View基类
 */
public interface CommentBaseView extends BaseMvpView {
}
