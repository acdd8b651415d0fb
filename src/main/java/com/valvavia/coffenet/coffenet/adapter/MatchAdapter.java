/*
 * Lists matches, showing each match name inserted into a string resource and rendered as HTML.
 * updateMatches replaces the whole list rather than paging. getView reuses rows through a
 * MatchHolder stored as the view tag.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchBean;

import java.util.List;

public class MatchAdapter extends BaseAdapter {
    private Context context;
    private List<MatchBean> matches;

    public MatchAdapter(Context context, List<MatchBean> matches) {
        this.matches = matches;
        this.context = context;
    }

    /**
     * Null input keeps the current list and skips the redraw. Otherwise the caller's list becomes
     * the adapter's data.
     */
    public void updateMatches(List<MatchBean> items) {
        if (items != null) {
            this.matches = items;
            notifyDataSetChanged();
        }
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
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchBean item = matches.get(position);
        View v = null;
        MatchHolder holder = null;
        if (convertView == null) {
            holder = new MatchHolder(this);
            v = LayoutInflater.from(context).inflate(R.layout.view_bar_match_item, null);
            holder.nameView = (TextView) v.findViewById(R.id.tv_match_name);
            holder.statusView = (TextView) v.findViewById(R.id.tv_join_status);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (MatchHolder) v.getTag();
        }
        // The match name is substituted into the bar_match_name format and then parsed with
        // Html.fromHtml, so tags in the resource render as styling. Any markup inside the name
        // itself is parsed too.
        holder.nameView.setText(Html.fromHtml(String.format(context.getString(R.string.bar_match_name), item.getMatchName())));
        return v;
    }
}
