/*
 * Feeds a ListView of ranking rows, each showing a placement, a name, a server name and a score
 * column. Callers load pages through updateItems, where page 0 replaces the list and later pages
 * append to it. setSortMode picks the score format, and formatScore reads it on every bind.
 * getView reuses rows through a BarRankHolder stored as the view tag, so each bind has to reset
 * both the placement icon and the number text.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.coffenet.bean.BarRankBean;

import java.util.List;

public class BarRankAdapter extends BaseAdapter {
    private Context context;
    private List<BarRankBean> rankings;
    /**
     * A value of 0 shows tier text, and any other value shows the raw rank count. It is read only
     * when a row is bound.
     */
    private int sortMode = 0;

    public BarRankAdapter(Context context, List<BarRankBean> rankings) {
        this.rankings = rankings;
        this.context = context;
    }

    /**
     * Does not request a redraw. Rows already on screen keep the old score format until the
     * adapter is next notified or the rows are rebound.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * Page 0 adopts the caller's list object itself, so later appends mutate that same object.
     * Other pages append to the held list. A null list leaves the data unchanged and triggers no
     * redraw.
     */
    public void updateItems(List<BarRankBean> items, int page) {
        if (items != null) {
            if (page == 0) {
                rankings = items;
            } else {
                rankings.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return rankings == null ? 0 : rankings.size();
    }

    @Override
    public Object getItem(int position) {
        return rankings == null ? null : rankings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BarRankBean item = rankings.get(position);
        View v = null;
        BarRankHolder holder = null;
        // Child views are inflated and looked up once per new row. A recycled row brings its
        // holder back through the tag.
        if (convertView == null) {
            holder = new BarRankHolder(this);
            v = LayoutInflater.from(context).inflate(R.layout.view_coffenet_rank_item, null);
            holder.rankIcon = (ImageView) v.findViewById(R.id.iv_number);
            holder.numberView = (TextView) v.findViewById(R.id.tv_number);
            holder.nameView = (TextView) v.findViewById(R.id.name);
            holder.regionView = (TextView) v.findViewById(R.id.region);
            holder.duanView = (TextView) v.findViewById(R.id.duan);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (BarRankHolder) v.getTag();
        }
        // Visibility is reset on every bind because a recycled row may come from the other group.
        // For example, a row that showed the icon at position 1 and is reused at position 5 must
        // hide the icon and show the number.
        setTopThreeVisibility(holder, position);
        if (position == 0) {
            holder.rankIcon.setImageResource(R.drawable.icon_ranking_list1);
        } else if (position == 1) {
            holder.rankIcon.setImageResource(R.drawable.icon_ranking_list2);
        } else if (position == 2) {
            holder.rankIcon.setImageResource(R.drawable.icon_ranking_list3);
        } else {
            // Ranks are one-based, so position 3 shows "4".
            holder.numberView.setText(position + 1 + "");
        }
        holder.nameView.setText(item.getName());
        holder.regionView.setText(item.getSvrName());
        holder.duanView.setText(formatScore(item));
        return v;
    }

    /**
     * With sortMode 0 the tier string and level string are concatenated. Otherwise the count is
     * turned into text, so a count of 12 gives "12".
     */
    private String formatScore(BarRankBean item) {
        String score = "";
        switch (sortMode) {
            case 0:// 按段位
                score = item.getDuanString() + item.getDuanLevelString();
                break;
            default:
                score = item.getRankCount() + "";
                break;
        }
        return score;
    }

    private void setTopThreeVisibility(BarRankHolder holder, int position) {
        if (position < 3) {
            holder.rankIcon.setVisibility(View.VISIBLE);
            holder.numberView.setVisibility(View.GONE);
        } else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.numberView.setVisibility(View.VISIBLE);
        }
    }
}
