/*
 * Shows a list of BattleBean records as rows of the recent-fight layout in a list view. setBattles
 * swaps in a new list and appendBattles adds to the current one; both redraw the list. getView
 * inflates a row only when no recycled view is given, and keeps that row's child views in a
 * BattleRecordHolder stored as the view's tag. When a row is bound, the win flag sets the result
 * text, its background and the colour of the kill view, and the MVP flag shows or hides the MVP
 * label.
 */
package com.valvavia.coffenet.gamedata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.MImageView;

import java.util.List;

public class BattleRecordAdapter extends BaseAdapter {

	/**
	 * Held by reference, so appendBattles adds into the caller's list; that list must support
	 * addAll.
	 */
	private List<BattleBean> battles;
	private Context context;

	public BattleRecordAdapter(Context context, List<BattleBean> battles) {
		this.battles = battles;
		this.context = context;
	}

	/**
	 * Replaces the list reference and redraws; a null argument is ignored and the current rows
	 * stay as they are.
	 */
	public void setBattles(List<BattleBean> battles) {
		if (battles != null) {
			this.battles = battles;
			notifyDataSetChanged();
		}
	}

	/**
	 * Adds to the end of the current list, for example 20 rows plus 20 more gives 40; a null
	 * argument changes nothing and triggers no redraw.
	 */
	public void appendBattles(List<BattleBean> otherBattles) {
		if (otherBattles != null) {
			this.battles.addAll(otherBattles);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return battles == null ? 0 : battles.size();
	}

	@Override
	public Object getItem(int position) {
		return battles == null ? null : battles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BattleBean battle = battles.get(position);

		BattleRecordHolder holder = null;

		// Only a freshly inflated row looks up its child views; a recycled row gets them back from
		// the tag set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_recent_fight_item, null);

			holder = new BattleRecordHolder(this);

			holder.imageView = (MImageView) convertView
					.findViewById(R.id.iv_role_icon);
			holder.modeText = (TextView) convertView
					.findViewById(R.id.tv_mode);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.tv_fight_state);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.killView = (KillAndDeadAndAssistsView) convertView
					.findViewById(R.id.view_kill);
			holder.mvpText = (TextView) convertView.findViewById(R.id.tv_mvp);

			convertView.setTag(holder);
		} else {
			holder = (BattleRecordHolder) convertView.getTag();
		}

		// 英雄头像
		holder.imageView.setImageUrl(CommonUtils.buildLolIconUrl(
				battle.getChampEng(), "champions"));

		// An isWin value of 1 counts as a win; any other value shows the fail string and the
		// failed background.
		holder.stateText.setText(battle.getIsWin() == 1 ? context
				.getString(R.string.win) : context.getString(R.string.fail));
		holder.stateText
				.setBackgroundResource(battle.getIsWin() == 1 ? R.drawable.bg_game_win
						: R.drawable.bg_game_failed);

		int winColor = context.getResources().getColor(R.color.green_game);
		int failColor = context.getResources().getColor(R.color.red_deep);

		holder.killView.setColor(battle.getIsWin() == 1 ? winColor : failColor);

		holder.killView.setKill(battle.getKilled());
		holder.killView.setDead(battle.getDeaths());
		holder.killView.setAssists(battle.getAssists());

		// A null mode description leaves whatever text a recycled row showed last.
		if (battle.getTypeDes() != null) {
			holder.modeText.setText(battle.getTypeDes());
		}
		holder.timeText.setText(CommonUtils.formatDate(
				battle.getBattleDate(), "MM-dd"));

		// GONE rather than INVISIBLE, so a hidden MVP label takes no space in the row.
		holder.mvpText.setVisibility(battle.getIsMvp() == 1 ? View.VISIBLE
				: View.GONE);

		return convertView;
	}

}
