/*
 * Holds the views of one comment row so a recycled row can be rebound without new findViewById
 * calls. The like listeners write to likeIcon and likeCount through it.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;

class CommentViewHolder {

	final MatchCommentAdapter adapter;

	CommentViewHolder(MatchCommentAdapter adapter) {
		this.adapter = adapter;
	}

	RoundedImageView avatar;
	TextView nickname;
	TextView serverRole;
	TextView content;
	TextView time;
	TextView likeCount;
	ImageView likeIcon;

}
