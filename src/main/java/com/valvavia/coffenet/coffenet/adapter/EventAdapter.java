/*
 * Shows a list of events in which the first position is always a fixed header layout. Every later
 * position is an event card with a name, prize text, image and rule text. Pages arrive through
 * updateItems, with page 0 replacing the list and later pages appending. Card rows cache their
 * views in an EventHolder tag, while the header carries no tag, which is how getView tells a
 * recycled header from a recycled card.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.valvavia.coffenet.base.widget.MImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EventAdapter extends BaseAdapter {
    private Context context;
    private List<MatchActivityBean> events;

    public EventAdapter(Context context, List<MatchActivityBean> events) {
        this.events = events;
        this.context = context;
    }

    /**
     * Page 0 takes the caller's list object, and later pages append into the held list. Null input
     * changes nothing and does not redraw.
     */
    public void updateItems(int page, List<MatchActivityBean> items) {
        if (items != null) {
            if (page == 0) {
                events = items;
            } else {
                events.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public Object getItem(int position) {
        return events == null ? null : events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchActivityBean item = events.get(position);
        View v = null;
        // Position 0 gets a freshly inflated header on each call, ignoring convertView. The event
        // stored at index 0 is never displayed.
        if (position == 0) {
            v = LayoutInflater.from(context).inflate(R.layout.view_bar_event_header, null);
        } else {
            EventHolder holder = null;
            if (convertView == null) {
                holder = new EventHolder(this);
                v = LayoutInflater.from(context).inflate(R.layout.view_bar_event_item, null);
                holder.imageView = (MImageView) v.findViewById(R.id.iv_event_image);
                holder.nameView = (TextView) v.findViewById(R.id.tv_event_name);
                holder.prizeView = (TextView) v.findViewById(R.id.tv_prize);
                holder.ruleView = (TextView) v.findViewById(R.id.tv_rule);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (EventHolder) v.getTag();
                // A recycled view with no holder is the header, so a new card is inflated instead
                // of reusing it.
                if (holder == null) {
                    holder = new EventHolder(this);
                    v = LayoutInflater.from(context).inflate(R.layout.view_bar_event_item, null);
                    holder.imageView = (MImageView) v.findViewById(R.id.iv_event_image);
                    holder.nameView = (TextView) v.findViewById(R.id.tv_event_name);
                    holder.prizeView = (TextView) v.findViewById(R.id.tv_prize);
                    holder.ruleView = (TextView) v.findViewById(R.id.tv_rule);
                    v.setTag(holder);
                }
            }
            holder.nameView.setText(item.getMissionName());
            holder.prizeView.setText(formatPrize(item.getPrizeName()));
            // The image is sized to 100dp on each side, converted to pixels for this context,
            // before the URL is assigned.
            holder.imageView.setLoadDefault(false);
            holder.imageView.setImageHeight(CommonUtils.dpToPx(context, 100.0F));
            holder.imageView.setImageWidth(CommonUtils.dpToPx(context, 100.0F));
            // The image path is built from the environment's base URL and the mission type, so
            // type 3 gives the base followed by "/event/3.png".
            holder.imageView.setImageUrl(ApiRequests.imageBaseUrl(ApiRequests.environment) + "/event/"
                    + item.getMissionType() + ".png");
            holder.ruleView.setText(item.getRuleDesc());
        }
        return v;
    }

    /**
     * Empty or null input gives an empty string, and text not starting with "[" is shown
     * unchanged. For a JSON array, the first element containing both "{" and ":" is split on ":".
     * The second piece then loses its first character and its last two, so {"name":"Cup"} yields
     * Cup. The result is that name followed by a fixed suffix.
     */
    private String formatPrize(String prize) {
        String result = "";
        if (TextUtils.isEmpty(prize)) {
            result = "";
        } else {
            if (prize.startsWith("[")) {
                String name = "";
                try {
                    String str = null;
                    JSONArray array = new JSONArray(prize);
                    for (int i = 0; i < array.length(); i++) {
                        str = array.getString(i);
                        if (str.contains("{") && str.contains(":")) {
                            String[] strArr = str.split(":");
                            name = strArr != null && strArr.length >= 2 ? strArr[1].substring(1, strArr[1].length() - 2)
                                    : "";
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result = name + "等";
            } else {
                result = prize;
            }
        }
        return result;
    }
}
