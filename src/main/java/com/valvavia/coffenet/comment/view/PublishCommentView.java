/*
 * View contract for publishing, adding a message display to the dialog listener.
 */
package com.valvavia.coffenet.comment.view;

import com.valvavia.coffenet.base.view.DialogTextListener;

public interface PublishCommentView extends DialogTextListener {
    void showMessage(String s);
}
