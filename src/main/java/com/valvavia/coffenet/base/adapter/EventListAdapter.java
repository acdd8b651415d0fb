/*
 * Builds list rows for event entries. Each row view inflates view_event_list_item once and caches
 * its views in an EventListViewHolder stored as the view's tag. Every getView refills those views
 * from the EventListBean's content and distance. appendEvents replaces the list when lastIndex is
 * 0 and appends to it otherwise, then refreshes. Prize names stored as JSON arrays are shortened
 * by formatPrizeName.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.EventListBean;
import com.valvavia.coffenet.base.widget.MImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventListAdapter extends BaseAdapter {

    private Context          context;
    private List<EventListBean> events;

    private Drawable statusDrawable;
    private int      grayColor;

    /**
     * The given list is kept by reference, not copied, so later appends through appendEvents also
     * change the caller's list.
     */
    public EventListAdapter(Context context, List<EventListBean> dynamics) {
        events = dynamics;
        this.context = context;

        statusDrawable = context.getResources().getDrawable(R.drawable.bg_yellow_status);
        grayColor = context.getResources().getColor(R.color.bg_gray);

    }

    // For a JSON array, shows the value of the first object entry followed by "等"
    private String formatPrizeName(String name) {
        // A null or empty name becomes "". A name that does not start with "[" is returned
        // unchanged.
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else if (name.startsWith("[")) {
            String str = "";
            try {
                // For example, [{"name":"abc"}] gives the element {"name":"abc"}, whose first
                // entry value yields "abc".
                JSONArray array = new JSONArray(name);
                for (int i = 0; i < array.length(); i++) {
                    name = array.getString(i);
                    if (name.contains("{") && name.contains(":")) {
                        JSONObject obj = new JSONObject(name);
                        if (obj.length() > 0) {
                            str = obj.optString(obj.keys().next());
                        }
                        // Stops at the first element holding both "{" and ":", even when the object
                        // has no entries.
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If no element holds both "{" and ":", or the parse fails, str stays "". The result
            // is then just "等".
            name = str + "等";
        }

        return name;
    }

    /**
     * lastIndex 0 swaps in newEvents as the whole list, for a first page. Any other value appends
     * newEvents to the current list. A null newEvents changes nothing and triggers no refresh.
     */
    public void appendEvents(int lastIndex, List<EventListBean> newEvents) {
        if (newEvents != null) {
            if (lastIndex == 0) {
                events = newEvents;
            } else {
                events.addAll(newEvents);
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
        EventListBean mission = events.get(position);
        EventListViewHolder holder;
        // A row is inflated and its views looked up only when no recycled view is passed in. A
        // recycled view already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_event_list_item, null);
            holder = new EventListViewHolder(this);
            holder.imageView = (MImageView) convertView.findViewById(R.id.iv_event_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_event_name);
            holder.prizeView = (TextView) convertView.findViewById(R.id.tv_prize);
            holder.requestView = (TextView) convertView.findViewById(R.id.tv_request);
            holder.ruleView = (TextView) convertView.findViewById(R.id.tv_rule);
            holder.netbarView = (TextView) convertView.findViewById(R.id.tv_netbar);
            holder.modeView = (TextView) convertView.findViewById(R.id.tv_mode);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            holder = (EventListViewHolder) convertView.getTag();
        }

        holder.nameView.setText(mission.getContent().getMissionName());
        holder.prizeView.setText(formatPrizeName(mission.getContent().getPrizeName()));

        holder.netbarView.setText(mission.getContent().getBarName());

        // The image is sized 150 by 100 dp. Its URL is the image base URL for
        // ApiRequests.environment plus "/event/" plus the mission type plus ".png", so mission
        // type 3 ends in "/event/3.png".
        holder.imageView.setLoadDefault(false);
        holder.imageView.setImageHeight(CommonUtils.dpToPx(context, 100));
        holder.imageView.setImageWidth(CommonUtils.dpToPx(context, 150));
        holder.imageView
                .setImageUrl(ApiRequests.imageBaseUrl(ApiRequests.environment) + "/event/" + mission.getContent().getMissionType() + ".png");

        holder.requestView.setText(mission.getContent().getDuanString());
        holder.ruleView.setText(mission.getContent().getRuleDesc());
        holder.modeView.setText(mission.getContent().getGameModeString());
        // The formatted distance value and the bean's unit string are joined with no space between
        // them.
        holder.distanceView.setText(CommonUtils.formatDistance(mission.getDistance().getValue()) + mission.getDistance().getUnit());

        return convertView;
    }
}
