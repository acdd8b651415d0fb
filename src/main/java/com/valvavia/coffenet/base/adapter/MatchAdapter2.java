/*
 * Backs a list of matches. updateMatches replaces the list on page 0 or appends later pages, and
 * getView inflates or reuses a row and fills it from one MatchBean. Each row's status comes from
 * comparing the time given to setCurrentTime with the match and sign-up windows, so setCurrentTime
 * must be called before rows are drawn or every comparison uses 0. The days-left label comes from
 * the remaining milliseconds of whichever window is open.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.widget.MImageView;

import java.util.List;

public class MatchAdapter2 extends BaseAdapter {
    private List<MatchBean> matches;
    private Context context;
    private long currentTime;

    public MatchAdapter2(Context context, List<MatchBean> matches) {
        this.matches = matches;
        this.context = context;
    }

    /**
     * Page 0 clears the list passed to the constructor, which is changed in place and so must be
     * modifiable. A null page still triggers a redraw.
     */
    public void updateMatches(int pageIndex, List<MatchBean> matchHistory) {
        if (pageIndex == 0) {
            matches.clear();
        }
        if (matchHistory != null) {
            matches.addAll(matchHistory);
        }
        notifyDataSetChanged();
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public int getCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public Object getItem(int position) {
        return matches == null ? null : matches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchBean match = matches.get(position);
        UnderWayMatchHolder holder;
        // A new row is inflated and its views are looked up once, then the holder is kept in the
        // tag so recycled rows skip findViewById.
        if (convertView == null) {
            holder = new UnderWayMatchHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.view_match_under_way_item, null);
            holder.image = (MImageView) convertView.findViewById(R.id.iv_match_image);
            holder.dayText = (TextView) convertView.findViewById(R.id.tv_day);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            holder.applyText = (TextView) convertView.findViewById(R.id.tv_apply_number);
            convertView.setTag(holder);
        } else {
            holder = (UnderWayMatchHolder) convertView.getTag();
        }

        holder.image.setLoadDefault(false);
        holder.image.loadImage(match.getMatchLogo(), "match");
        long leftTime = 0;
        long serverTime = currentTime;
        // Checked in order: match running, then sign-up open, then ended. The bounds are strict,
        // so a time equal to a boundary falls through to the next case.
        if (serverTime > match.getMatchStartTime() && serverTime < match.getMatchEndTime()) {
            leftTime = match.getMatchEndTime() - serverTime;
            // Prize text takes priority over rank, and a rank of 0 shows an empty line.
            if (!TextUtils.isEmpty(match.getPrizeDes())) {
                holder.applyText.setText("我的奖励：" + match.getPrizeDes());
            } else if (match.getRank() != 0) {
                holder.applyText.setText("我的排名：" + match.getRank());
            } else {
                holder.applyText.setText("");
            }
            holder.statusText.setText("进行中");
            holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.color_green_match));
            holder.statusText.setVisibility(View.VISIBLE);
        } else if (serverTime < match.getSignEndTime() && serverTime > match.getSignStartTime()) {
            leftTime = match.getSignEndTime() - serverTime;
            holder.applyText.setText("已有" + match.getSignNum() + "人报名");
            holder.statusText.setText("即将开始");
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.bg_yellow_status));
        } else if (serverTime > match.getMatchEndTime()) {
            holder.applyText.setText("");
            holder.statusText.setText("已结束");
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.btn_bg_cancel));
        } else {
            holder.statusText.setVisibility(View.GONE);
        }
        // When no window is open, leftTime stays 0 and the label reads 0天.
        if (leftTime > 0) {
            holder.dayText.setVisibility(View.VISIBLE);
            // Whole days, truncated: 90,000,000 ms left is 25 hours, so the label reads 1天.
            holder.dayText.setText(((int) (leftTime / 60 / 1000 / 60 / 24)) + "天");
        } else {
            holder.dayText.setText("0天");
            holder.dayText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
