/*
 * Lists finished matches, one row per MatchBean, from the list passed to the constructor. getView
 * reuses rows through a MatchViewHolder kept in the view's tag, loads the match logo, and derives
 * the status and prize text from the bean's prize id and record id.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.base.widget.RotateTextView;

import java.util.List;

public class MatchListAdapter extends BaseAdapter {

    private List<MatchBean> matches;
    private Context context;

    public MatchListAdapter(Context context, List<MatchBean> matches) {
        this.matches = matches;
        this.context = context;
    }

    /**
     * The list is changed in place, so the caller's list passed to the constructor changes with
     * it. lastIndex 0 clears the list before appending. A null newMatches leaves the list
     * untouched and triggers no refresh.
     */
    public void setMatches(int lastIndex, List<MatchBean> newMatches) {
        if (newMatches != null) {
            if (lastIndex == 0) {
                matches.clear();
            }

            if (newMatches != null) {
                matches.addAll(newMatches);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int i) {
        return matches == null ? null : matches.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MatchBean matchBean = matches.get(i);
        MatchViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is given. Otherwise
        // the holder stored in the view's tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_finish_match_item, null);
            holder = new MatchViewHolder(this);
            holder.imageView = (MImageView) view.findViewById(R.id.iv_match_image);
            holder.statusView = (TextView) view.findViewById(R.id.tv_status);
            holder.prizeView = (RotateTextView) view.findViewById(R.id.tv_prize);
            holder.prizeLayout = (RelativeLayout) view.findViewById(R.id.layout_prize_state);
            view.setTag(holder);
        } else {
            holder = (MatchViewHolder) view.getTag();
        }

        holder.imageView.setLoadDefault(false);
        holder.imageView.loadImage(matchBean.getMatchLogo(), "match");

        // A nonzero prizeId shows the status label. A nonzero recordId then gives the claimed
        // label on the cancel color; a zero recordId gives the unclaimed label on purple. For
        // example, prizeId 5 with recordId 0 shows the unclaimed label. The prize text is "已获得"
        // plus the prize description.
        if (matchBean.getPrizeId() != 0) {
            holder.statusView.setVisibility(View.VISIBLE);
            if (matchBean.getRecordId() != 0) {
                holder.statusView.setText("已领奖");
                holder.statusView.setBackgroundColor(
                        context.getResources().getColor(R.color.btn_bg_cancel));
            } else {
                holder.statusView.setText("未领奖");
                holder.statusView.setBackgroundColor(
                        context.getResources().getColor(R.color.purple));
            }

            holder.prizeView.setText("已获得" + matchBean.getPrizeDes());
        } else {
            // With prizeId 0 the status view is hidden even though its text is still set, and the
            // prize text reads as no prize.
            holder.statusView.setVisibility(View.GONE);
            holder.statusView.setText("未上榜");
            holder.prizeView.setText("未获奖");
        }

        // prizeLayout is hidden on every row, whatever the prize state.
        holder.prizeLayout.setVisibility(View.GONE);

        return view;
    }
}
