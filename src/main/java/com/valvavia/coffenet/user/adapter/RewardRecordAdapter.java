/*
 * Lists reward records, each row showing time, match name, rank, prize description and bar name.
 * Data arrives in pages through appendRecords, which clears the list when the offset is 0, appends
 * otherwise, and then refreshes. Rows recycle a RewardRecordViewHolder kept as the row view's tag.
 */
package com.valvavia.coffenet.user.adapter;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.user.bean.RewardRecordBean;

import java.util.List;

/**
 * 中奖记录列表
 *
 */
public class RewardRecordAdapter extends BaseAdapter {
	
	private List<RewardRecordBean> records;
	
	private LayoutInflater inflater;
	
	private ForegroundColorSpan highlightSpan;
	
	public RewardRecordAdapter(Context context, List<RewardRecordBean> records) {
		this.inflater = LayoutInflater.from(context);
		this.records = records;
		this.highlightSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.red_text_match));
	}

	public void appendRecords(int offset, List<RewardRecordBean> appendRecords) {
		// Offset 0 means a first page: loading offset 0 with 10 records leaves exactly those 10,
		// and offset 10 with 10 more then gives 20. The list given to the constructor must be
		// non-null and mutable, because it is cleared and extended in place.
		if (offset == 0) {
			records.clear();
		}
		// A null page still triggers a refresh, so offset 0 with null empties the list view.
		if (appendRecords != null) {
			records.addAll(appendRecords);
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records == null ? null : records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RewardRecordBean record = records.get(position);
		RewardRecordViewHolder holder = null;
		if (convertView == null) {
			holder = new RewardRecordViewHolder(this);
			convertView = inflater.inflate(R.layout.view_reward_record_item, null);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_reward_time);
			holder.matchText = (TextView) convertView.findViewById(R.id.tv_reward_match);
			holder.rankText = (TextView) convertView.findViewById(R.id.tv_reward_rank);
			holder.prizeText = (TextView) convertView.findViewById(R.id.tv_reward_prize);
			holder.barText = (TextView) convertView.findViewById(R.id.tv_participation_netbar);
			convertView.setTag(holder);
		}else {
			holder = (RewardRecordViewHolder) convertView.getTag();
		}
		// The rank is turned into text by concatenation, because setText with an int would treat
		// it as a resource id.
		holder.timeText.setText(CommonUtils.formatDate(record.getModifyTime(), "yyyy年MM月dd日"));
		holder.matchText.setText(record.getMatchName());
		holder.rankText.setText(record.getRank() + "");
		holder.prizeText.setText(record.getPrizeDes());
		holder.barText.setText(record.getBarName());
		return convertView;
	}
}
