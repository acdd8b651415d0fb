/*
 * Binds ranking rows. Each row shows a coloured rank badge, name, server, weighted score and net
 * bar. It also shows either a prize description or an up/down movement arrow. setRanks swaps in a
 * new list and refreshes.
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

/**
 * 比赛名次适配器
 */
public class MatchRankAdapter extends BaseAdapter {

    private List<MatchRankBean> ranks;

    private LayoutInflater inflater;

    private Context context;

    public MatchRankAdapter(Context context, List<MatchRankBean> list) {
        inflater = LayoutInflater.from(context);
        this.ranks = list;
        this.context = context;
    }

    /**
     * A null list is ignored.
     */
    public void setRanks(List<MatchRankBean> ranks) {
        if (ranks != null) {
            this.ranks = ranks;
            this.notifyDataSetChanged();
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
        MatchRankBean bean = ranks.get(position);
        MatchRankViewHolder holder;
        if (convertView == null) {
            holder = new MatchRankViewHolder(this);
            convertView = inflater.inflate(R.layout.view_match_rank_item, null);
            holder.rankNumber = (CircleTextImageView) convertView.findViewById(R.id.tv_rank_number);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.serverName = (TextView) convertView.findViewById(R.id.tv_server_name);
            holder.killNumber = (TextView) convertView.findViewById(R.id.tv_kill_number);
            holder.netbar = (TextView) convertView.findViewById(R.id.tv_netbar);
            holder.prize = (TextView) convertView.findViewById(R.id.tv_prize);
            holder.upDownIcon = (ImageView) convertView.findViewById(R.id.iv_up_down);
            holder.line = (TextView) convertView.findViewById(R.id.tv_line);
            convertView.setTag(holder);
        } else {
            holder = (MatchRankViewHolder) convertView.getTag();
        }

        // Ranks 1 to 3 each get their own fill colour with a yellow border and white text. Every
        // other rank gets a white fill with grey border and text. All three colours are set on
        // every bind, because rows are recycled.
        if (bean.getRank() == 1) {
            holder.rankNumber.setFillColor(context.getResources().getColor(R.color.bg_circle_rank1));
            holder.rankNumber.setBorderColor(context.getResources().getColor(R.color.color_yellow));
            holder.rankNumber.setTextColor(context.getResources().getColor(R.color.white));
        } else if (bean.getRank() == 2) {
            holder.rankNumber.setFillColor(context.getResources().getColor(R.color.bg_circle_rank2));
            holder.rankNumber.setBorderColor(context.getResources().getColor(R.color.color_yellow));
            holder.rankNumber.setTextColor(context.getResources().getColor(R.color.white));
        } else if (bean.getRank() == 3) {
            holder.rankNumber.setFillColor(context.getResources().getColor(R.color.bg_circle_rank3));
            holder.rankNumber.setBorderColor(context.getResources().getColor(R.color.color_yellow));
            holder.rankNumber.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rankNumber.setFillColor(context.getResources().getColor(R.color.white));
            holder.rankNumber.setBorderColor(context.getResources().getColor(R.color.text_gray_match_light));
            holder.rankNumber.setTextColor(context.getResources().getColor(R.color.text_gray_match));
        }
        holder.rankNumber.setText(bean.getRank() + "");
        holder.nickname.setText(bean.getName());
        // The server name is wrapped in full-width parentheses.
        holder.serverName.setText("（" + bean.getSvrName() + "）");
        // The divider is shown only when a bar name exists.
        holder.line.setVisibility(TextUtils.isEmpty(bean.getBarName()) ? View.GONE : View.VISIBLE);
        // The prize text and arrow are cleared first so a recycled row does not keep old values. A
        // prize description takes precedence. The arrow appears only when there is no prize and
        // upDownNum is non-zero: a positive value shows up and a negative value shows down.
        holder.prize.setText("");
        holder.upDownIcon.setImageResource(0);
        if(!TextUtils.isEmpty(bean.getPrizeDesc())){
            holder.prize.setText(""+bean.getPrizeDesc());
        }else if(bean.getUpDownNum()!=0){
            holder.upDownIcon.setImageResource(bean.getUpDownNum()>0?R.drawable.icon_up:R.drawable.icon_down);
        }
        
        
        // The score is shown as weight label, colon, value.
        holder.killNumber.setText(bean.getWeightString() + ":" + bean.getWeightValue());
        holder.netbar.setText(bean.getBarName());
        return convertView;
    }
}
