/*
 * Opens the commenter's profile when a comment avatar is tapped, or the login screen when no one
 * is signed in. MatchCommentAdapter creates one of these per bound row.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.base.mode.MatchCommentBean;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.activity.UserInfoActivity;

class CommentAvatarClickListener implements View.OnClickListener {

	final MatchCommentAdapter adapter;

	private final MatchCommentBean comment;

	CommentAvatarClickListener(MatchCommentAdapter adapter, MatchCommentBean comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		// The user is re-read from the application on every click and written back into the
		// adapter's shared currentUser, so a login that happened after the row was bound is picked
		// up.
		MApplication mApplication = MApplication.getInstance();
		adapter.currentUser = mApplication.getUser(adapter.context);
		Intent intent = null;
		if (adapter.currentUser == null) {
			intent = new Intent(adapter.context, LoginActivity.class);
			adapter.context.startActivity(intent);
		} else
		adapter.context.startActivity(new Intent(adapter.context, UserInfoActivity.class).putExtra("toUid", comment.getUid()));
	}
}
