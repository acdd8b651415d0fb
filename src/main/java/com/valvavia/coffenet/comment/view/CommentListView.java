/*
 * View contract for the comment list, adding nothing to the dialog listener.
 */
package com.valvavia.coffenet.comment.view;

import com.valvavia.coffenet.base.view.DialogTextListener;

public interface CommentListView extends DialogTextListener {
}
