/*
 * Lists ranking results, one row per RankingsBean, showing a formatted prize time, a name, a
 * server name and tier text. Data loads by page through updateItems, with page 0 replacing the
 * list and later pages appending. Rows are recycled through a RankingsHolder kept as the view tag.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.coffenet.bean.RankingsBean;

import java.util.List;

public class RankingsAdapter extends BaseAdapter {
    private Context context;
    private List<RankingsBean> rankings;

    public RankingsAdapter(Context context, List<RankingsBean> rankings) {
        this.rankings = rankings;
        this.context = context;
    }

    /**
     * Page 0 adopts the caller's list object, and later pages add to the held list in place. Null
     * leaves everything as is without a redraw.
     */
    public void updateItems(List<RankingsBean> items, int page) {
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
        // Constant 0 for every row.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankingsBean item = rankings.get(position);
        View v = null;
        RankingsHolder holder = null;
        // Child views are looked up once per new row and then read back from the tag when the row
        // is recycled.
        if (convertView == null) {
            holder = new RankingsHolder(this);
            v = LayoutInflater.from(context).inflate(R.layout.view_bar_rankings_item, null);
            holder.timeView = (TextView) v.findViewById(R.id.time);
            holder.nameView = (TextView) v.findViewById(R.id.name);
            holder.regionView = (TextView) v.findViewById(R.id.region);
            holder.duanView = (TextView) v.findViewById(R.id.duan);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (RankingsHolder) v.getTag();
        }
        // The prize time is turned into display text by CommonUtils.formatTime.
        holder.timeView.setText(CommonUtils.formatTime(item.getPrizeTime()));
        holder.nameView.setText(item.getName());
        holder.regionView.setText(item.getSvrName());
        // The tier column always joins the tier and level strings. There is no alternative score
        // mode here.
        holder.duanView.setText(item.getDuanString() + item.getDuanLevelString());
        return v;
    }
}
