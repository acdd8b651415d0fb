/*
 * Feeds a gallery that appears endless: while any matches exist the count is Integer.MAX_VALUE and
 * each position maps onto the list by remainder, so the logos repeat in a loop. Each row is a
 * cached image view that loads the match logo.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.widget.MImageView;

import java.util.List;

public class MatchGalleryAdapter extends BaseAdapter{
	private List<MatchBean> matches;
	private Context context;
	private MatchBean current;
	
	public MatchGalleryAdapter(Context context,List<MatchBean> matches){
		this.context  = context;
		this.matches = matches;
	}
	
	public MatchBean getMatch(int position){
		return null;
	}
	
	// Practically endless so the gallery wraps around the matches
	@Override
	public int getCount() {
		return matches.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return getMatch(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With 3 matches, position 7 gives 7 % 3 = 1, the second match; current keeps the last
		// match bound.
		current = matches.get(position%matches.size());
		ImageHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.view_match_gallery_item, null);
			holder = new ImageHolder(this);
			holder.image = (MImageView)convertView.findViewById(R.id.iv_focus);
			convertView.setTag(holder);
		}else{
			holder = (ImageHolder)convertView.getTag();
		}
		holder.image.loadImage(current.getMatchLogo(), "match");
		return convertView;
	}

}
