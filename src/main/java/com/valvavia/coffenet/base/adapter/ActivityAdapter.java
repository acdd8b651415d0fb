/*
 * Feeds a list view with activity rows. Each row is inflated once, its views are cached in an
 * ActivityHolder stored as the row's tag, and every call refills the name, prize, net bar, image,
 * level requirement and rule text from the MatchActivityBean at that position. updateActivities
 * either replaces the list with a page-zero list or appends later pages, then asks the view to
 * redraw. Prize text goes through formatPrizeName first.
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
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.valvavia.coffenet.base.widget.MImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityAdapter extends BaseAdapter{
	private List<MatchActivityBean> activities;
	private Context context;
	private Drawable statusDrawable;
	private int bgColor;
	
	public ActivityAdapter(Context context,List<MatchActivityBean> activities){
		this.activities = activities;
		this.context = context;
		statusDrawable = context.getResources().getDrawable(R.drawable.bg_yellow_status);
		bgColor = context.getResources().getColor(R.color.bg_gray);
	}
	
	// A JSON array of prizes is shown as the first prize's value followed by "等"
	private String formatPrizeName(String prizeName){
		if(TextUtils.isEmpty(prizeName)) {
			return "";
		}
		if(prizeName.startsWith("[")){
			String result = "";
			try {
				JSONArray array = new JSONArray(prizeName);
				for(int i=0;i<array.length();i++){
					String jsonStr = array.getString(i);
					// getString on an object element gives its JSON text, so the first object-like
					// element is split on colons: for {"name":"Cup"} the second piece is "Cup"}
					// (length 6), and substring(1, 4) strips the quotes and brace to give Cup.
					if(jsonStr.contains("{") && jsonStr.contains(":")){
						String[] temp = jsonStr.split(":");
						if(temp != null && temp.length >= 2){
							result = temp[1].substring(1, temp[1].length()-2);
						}
						break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// If parsing fails, or no element looks like an object, result stays empty and the
			// text shown is just 等.
			prizeName = result+"等";
		}
		return prizeName;
	}
	
	public void updateActivities(int pageNum,List<MatchActivityBean> activities){
		if(activities != null){
			if(pageNum==0){
				// Page zero adopts the caller's list itself rather than a copy; later pages are
				// appended into whatever list is current, which may still be held by the caller.
				this.activities =   activities;
			}else{
				this.activities.addAll(activities);
			}
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return activities == null ? 0 : activities.size();
	}

	@Override
	public Object getItem(int position) {
		return activities == null ? null : activities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchActivityBean activity = activities.get(position);
		ActivityHolder holder;
		if(convertView == null){
			holder = new ActivityHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.view_event_list_item, null);
			holder.image = (MImageView)convertView.findViewById(R.id.iv_event_image);
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_event_name);
			holder.prizeText = (TextView)convertView.findViewById(R.id.tv_prize);
			holder.requestText = (TextView)convertView.findViewById(R.id.tv_request);
			holder.ruleText = (TextView)convertView.findViewById(R.id.tv_rule);
			holder.barText = (TextView)convertView.findViewById(R.id.tv_netbar);
			convertView.setTag(holder);
		}else{
			holder = (ActivityHolder)convertView.getTag();
		}
		holder.nameText.setText(activity.getMissionName());
		holder.prizeText.setText(formatPrizeName(activity.getPrizeName()));
		holder.barText.setText(activity.getBarName());
		holder.image.setLoadDefault(false);
		holder.image.setImageHeight(CommonUtils.dpToPx(context, 100));
		holder.image.setImageWidth(CommonUtils.dpToPx(context, 100));
		// The path is the image base URL for the current API environment plus
		// /event/<missionType>.jpg, so mission type 3 loads .../event/3.jpg.
		holder.image.setImageUrl(ApiRequests.imageBaseUrl(ApiRequests.environment)+"/event/"+activity.getMissionType()+".jpg");
		holder.requestText.setText(activity.getDuanString());
		holder.ruleText.setText(activity.getRuleDesc());
		return convertView;
	}

}
