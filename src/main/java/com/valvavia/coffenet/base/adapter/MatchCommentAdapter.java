/*
 * Binds match comments to list rows, showing avatar, nickname, optional server/role line, text,
 * time and like state. Each bind attaches fresh avatar and like listeners that share this
 * adapter's context, currentUser and likeStates. currentUser is read at construction and re-read
 * by the listeners on each click.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchCommentBean;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.HashMap;
import java.util.List;

public class MatchCommentAdapter extends BaseAdapter {

	private List<MatchCommentBean> comments;

	Context context;

	UserBean currentUser;

	/**
	 * Maps a comment id to the like flag the user toggled to. It holds only ids whose local flag
	 * differs from the bean's isLike, and getLikeStates exposes it.
	 */
	HashMap<Integer, Integer> likeStates = new HashMap<Integer, Integer>();

	public HashMap<Integer, Integer> getLikeStates() {
		return likeStates;
	}

	public MatchCommentAdapter(Context context, List<MatchCommentBean> list) {
		this.context = context;
		this.comments = list;
		MApplication mApplication = MApplication.getInstance();
		currentUser = mApplication.getUser(context);
	}

	/**
	 * A null list is ignored, leaving the current data and skipping the refresh.
	 */
	public void setComments(List<MatchCommentBean> comments) {
		if (comments != null) {
			this.comments = comments;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments == null ? null : comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reading the list directly is reached only when getCount is above zero, so comments is
		// non-null here.
		final MatchCommentBean bean = comments.get(position);

		final CommentViewHolder holder;
		// Rows are inflated only when no recycled view is offered. Otherwise the holder stored in
		// the view's tag is reused.
		if (convertView == null) {
			holder = new CommentViewHolder(this);
			final LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.view_match_comment_item,
					null);
			holder.avatar = (RoundedImageView) convertView
					.findViewById(R.id.iv_user_icon);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.tv_nickname);
			holder.serverRole = (TextView) convertView
					.findViewById(R.id.tv_server_role);
			holder.content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.likeCount = (TextView) convertView
					.findViewById(R.id.tv_like_count);
			holder.likeIcon = (ImageView) convertView
					.findViewById(R.id.iv_like);
			convertView.setTag(holder);
		} else
			holder = (CommentViewHolder) convertView.getTag();
		holder.avatar.loadImage(bean.getAvatar(), "user");

		holder.nickname.setText(bean.getNickname());
		// An empty game-info result vertically centres the nickname and hides the server/role
		// line. Otherwise the nickname is top-aligned above that line.
		String gameInfoStr = formatGameInfo(bean.getGameInfo());
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.nickname
				.getLayoutParams();
		if (TextUtils.isEmpty(gameInfoStr)) {
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
		} else {
			layoutParams.gravity = Gravity.TOP;
		}
		holder.nickname.setLayoutParams(layoutParams);
		holder.serverRole.setVisibility(TextUtils.isEmpty(gameInfoStr) ? View.GONE
				: View.VISIBLE);
		holder.serverRole.setText(gameInfoStr);
		holder.content.setText(bean.getContent());
		// The date shows month, day, hour and minute, with no year.
		holder.time.setText(CommonUtils.formatDate(bean.getCdate(), "MM月dd日 HH:mm"));
		int likeNum = bean.getLikeNum();
		// Negative like counts are shown as 0.
		holder.likeCount.setText(likeNum < 0 ? "0" : "" + bean.getLikeNum());
		// Listeners are created on every bind so they capture this position's bean and not the one
		// the recycled view showed before.
		holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, bean));
		holder.likeIcon
				.setImageResource(bean.getIsLike() == 1 ? R.drawable.icon_like_focus
						: R.drawable.icon_like_dafault);
		// Both tags are reset from the bean on each bind. They are the starting point the like
		// listeners read and overwrite.
		holder.likeIcon.setTag(bean.getIsLike());
		holder.likeIcon.setTag(R.id.key_tag_match_comment_like,
				bean.getLikeNum());
		holder.likeIcon
				.setOnClickListener(new CommentLikeClickListener(this, holder, bean));
		holder.likeCount
				.setOnClickListener(new CommentLikeCountClickListener(this, holder,
						bean));
		return convertView;
	}

	// Game info is ';'-separated; fields 3 and 4 hold server and role
	private String formatGameInfo(String gameInfo) {
		// For example, "a;b;c;S;R" gives "S | R". A null or empty string, or fewer than five
		// fields, gives "".
		String result = "";
		if (!TextUtils.isEmpty(gameInfo)) {
			String[] split = gameInfo.split(";");
			if (split != null && split.length >= 5)
				result = split[3] + " | " + split[4];
		}
		return result;
	}
}
