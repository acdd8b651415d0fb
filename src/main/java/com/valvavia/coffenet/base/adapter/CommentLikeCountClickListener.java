/*
 * Gives the like-count text the same toggle behaviour as the like icon. A tap flips the flag held
 * in the like icon's tag, swaps the icon image and adjusts the count kept in the icon's keyed tag.
 * It also updates MatchCommentAdapter.likeStates. Because both listeners share these tags,
 * alternating taps on the icon and on the count stay consistent.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchCommentBean;
import com.valvavia.coffenet.user.activity.LoginActivity;

/**
 * 评论点赞人数点击事件监听器
 */
class CommentLikeCountClickListener implements View.OnClickListener {

	final MatchCommentAdapter adapter;

	private final CommentViewHolder holder;
	private final MatchCommentBean comment;

	CommentLikeCountClickListener(MatchCommentAdapter adapter, CommentViewHolder holder,
			MatchCommentBean comment) {
		this.adapter = adapter;
		this.holder = holder;
		this.comment = comment;
	}

	@Override
	public void onClick(View v) {
		MApplication mApplication = MApplication.getInstance();
		adapter.currentUser = mApplication.getUser(adapter.context);
		if (adapter.currentUser == null) {
			Intent intent = new Intent(adapter.context, LoginActivity.class);
			adapter.context.startActivity(intent);
		} else {
			// A shown flag of -1 becomes 1, and anything else, including 1, becomes -1.
			int isLike = (Integer) holder.likeIcon.getTag() == -1 ? 1 : -1;
			// An entry is stored only when the new flag disagrees with the bean's isLike and is
			// removed otherwise. For example, with bean isLike -1, a like stores id→1 and an
			// unlike clears it.
			if (isLike == -1) {
				if (comment.getIsLike() == 1) {
					adapter.likeStates.put(comment.getId(), isLike);
				} else {
					adapter.likeStates.remove(comment.getId());
				}
			}
			if (isLike == 1) {
				if (comment.getIsLike() == -1) {
					adapter.likeStates.put(comment.getId(), isLike);
				} else {
					adapter.likeStates.remove(comment.getId());
				}
			}

			holder.likeIcon.setTag(isLike);
			holder.likeIcon.setImageResource(isLike == 1 ? R.drawable.icon_like_focus
					: R.drawable.icon_like_dafault);
			// Adds or subtracts one from the last shown count and never goes below 0.
			int likeCount = (Integer) holder.likeIcon
					.getTag(R.id.key_tag_match_comment_like);
			likeCount = isLike == 1 ? likeCount + 1 : likeCount - 1;
			likeCount = likeCount < 0 ? 0 : likeCount;
			holder.likeCount.setText(likeCount + "");
			holder.likeIcon.setTag(R.id.key_tag_match_comment_like, likeCount);
		}
	}
}
