/*
 * Fills leaderboard rows, caching each row's views in a RankHolder. The rank number sits in a
 * circle whose colors depend on the place, and the right side shows either a prize description or
 * an up/down arrow for rank movement. setRanks swaps in a new list and redraws, ignoring null.
 */
package com.valvavia.coffenet.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchRankBean;
import com.valvavia.coffenet.base.widget.CircleTextImageView;

import java.util.List;

public class RankAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<MatchRankBean> ranks;
	private Context context;
	
	public RankAdapter(Context context, List<MatchRankBean> ranks) {
		inflater = LayoutInflater.from(context);
		this.ranks = ranks;
		this.context = context;
	}
	
	public void setRanks(List<MatchRankBean> ranks){
		if(ranks != null){
			this.ranks = ranks;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return ranks == null ? 0 : ranks.size();
	}

	@Override
	public Object getItem(int position) {
		return ranks == null ? null : ranks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchRankBean rank = ranks.get(position);
		RankHolder holder;
		if (convertView == null) {
			holder = new RankHolder(this);
			convertView = inflater.inflate(R.layout.view_match_rank_item, null);
			holder.rankNumberView = (CircleTextImageView) convertView.findViewById(R.id.tv_rank_number);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.tv_nickname);
			holder.serverNameText = (TextView) convertView.findViewById(R.id.tv_server_name);
			holder.killNumberText = (TextView) convertView.findViewById(R.id.tv_kill_number);
			holder.barText = (TextView) convertView.findViewById(R.id.tv_netbar);
			holder.prizeText = (TextView) convertView.findViewById(R.id.tv_prize);
			holder.upDownImage = (ImageView) convertView.findViewById(R.id.iv_up_down);
			convertView.setTag(holder);
		} else {
			holder = (RankHolder) convertView.getTag();
		}
		// Places 1 to 3 each get their own fill with a yellow border and white text; every other
		// place uses a white fill, light gray border and gray text. All three colors are set in
		// every branch, so a recycled row never keeps a podium style.
		if(rank.getRank() == 1){
			holder.rankNumberView.setFillColor(context.getResources().getColor(R.color.bg_circle_rank1));
			holder.rankNumberView.setBorderColor(context.getResources().getColor(R.color.color_yellow));
			holder.rankNumberView.setTextColor(context.getResources().getColor(R.color.white));
		}else if(rank.getRank() == 2){
			holder.rankNumberView.setFillColor(context.getResources().getColor(R.color.bg_circle_rank2));
			holder.rankNumberView.setBorderColor(context.getResources().getColor(R.color.color_yellow));
			holder.rankNumberView.setTextColor(context.getResources().getColor(R.color.white));
		}else if(rank.getRank() == 3){
			holder.rankNumberView.setFillColor(context.getResources().getColor(R.color.bg_circle_rank3));
			holder.rankNumberView.setBorderColor(context.getResources().getColor(R.color.color_yellow));
			holder.rankNumberView.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			holder.rankNumberView.setFillColor(context.getResources().getColor(R.color.white));
			holder.rankNumberView.setBorderColor(context.getResources().getColor(R.color.text_gray_match_light));
			holder.rankNumberView.setTextColor(context.getResources().getColor(R.color.text_gray_match));
		}
		// Appending "" turns the rank into a String, so setText receives text rather than a number
		// it could take as a resource id.
		holder.rankNumberView.setText(rank.getRank()+"");
		holder.nicknameText.setText(rank.getName());
		// The server name is wrapped in full-width parentheses.
		holder.serverNameText.setText("（" + rank.getSvrName() + "）");
		
		// A prize description takes priority over movement; otherwise a positive change shows the
		// up icon, a negative one the down icon, and zero clears both the text and the icon, since
		// resource 0 removes the image.
		if(!TextUtils.isEmpty(rank.getPrizeDesc())){
			holder.prizeText.setText(""+rank.getPrizeDesc());
			holder.upDownImage.setImageResource(0);
		}else if(rank.getUpDownNum() != 0){
			holder.prizeText.setText("");
			holder.upDownImage.setImageResource(rank.getUpDownNum() > 0 ? R.drawable.icon_up : R.drawable.icon_down);
		}else{
			holder.prizeText.setText("");
			holder.upDownImage.setImageResource(0);
		}
		// Reads as a slash, the weight label, a full-width colon and the value, e.g. /Kills：12.
		holder.killNumberText.setText("/" + rank.getWeightString() + "：" + rank.getWeightValue());
		holder.barText.setText(rank.getBarName());
		return convertView;
	}
}
