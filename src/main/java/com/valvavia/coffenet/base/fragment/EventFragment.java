/*
 * Shows the details of one match activity at one shop. setActivity and setShop must be called
 * before the fragment's activity is created, because bindViews reads both once from
 * onActivityCreated. bindViews looks up the views, fills the shop name and address, then the
 * activity name, image, count, duration, mode, target and prize, skipping either block when its
 * object is null. Tapping the view-list text opens BarRankingsActivity with the activity's id and
 * the shop's uid and gid as extras.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.coffenet.activity.BarRankingsActivity;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;

import org.json.JSONArray;
import org.json.JSONException;

public class EventFragment extends BaseFragment implements View.OnClickListener {
    MImageView headImage, attentionImage;
    TextView prizeText, nameText, countText, durationText, modeText, targetText, viewListText;
    TextView businessText, addrText;

    private MatchActivityBean activity;
    private CoffenetBean shop;
    private Drawable yellowBg;
    private Drawable greenBg;

    private String describeTarget(MatchActivityBean activity) {
        // Example: a target count of 3 gives 完成3次 followed by the mission type text.
        String target = "完成" + activity.getTargetCount() + "次" + activity.getMissionTypeString();
        return target;
    }

    /**
     * Plain prize text passes through unchanged. Text starting with [ is parsed as a JSON array
     * and reduced to one name followed by 等.
     */
    private String parsePrize(String prize) {
        if (TextUtils.isEmpty(prize)) {
            return "";
        }
        if (prize.startsWith("[")) {
            String txt = "";
            try {
                JSONArray prizes = new JSONArray(prize);
                for (int i = 0; i < prizes.length(); i++) {
                    String p = prizes.getString(i);
                    // Only the first element containing both { and : is used, and the loop stops
                    // there.
                    if (p.contains("{") && p.contains(":")) {
                        String[] ret = p.split(":");
                        if (ret != null && ret.length >= 2) {
                            String prz = ret[1];
                            // Drops the first character and the last two of the part after the
                            // first colon. For example, {"name":"Cup"} gives the part "Cup"} and
                            // yields Cup.
                            txt = prz.substring(1, prz.length() - 2);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no matching element or a parse failure, txt is still empty and the prize shows
            // only 等.
            prize = txt + "等";
        }
        return prize;
    }

    private void bindViews() {

        Resources resources = getResources();
        yellowBg = resources.getDrawable(R.drawable.bg_yellow_status);
        greenBg = resources.getDrawable(R.drawable.bg_green_status);
        // getView() must be non-null, so this runs only after onCreateView has returned the
        // layout.
        headImage = (MImageView) getView().findViewById(R.id.iv_head_image);
        attentionImage = (MImageView) getView().findViewById(R.id.iv_attention);

        prizeText = (TextView) getView().findViewById(R.id.event_prize);
        nameText = (TextView) getView().findViewById(R.id.event_name);
        countText = (TextView) getView().findViewById(R.id.event_count);
        durationText = (TextView) getView().findViewById(R.id.event_duan);
        modeText = (TextView) getView().findViewById(R.id.event_mode);
        targetText = (TextView) getView().findViewById(R.id.event_offered_target);
        viewListText = (TextView) getView().findViewById(R.id.event_view_list);

        businessText = (TextView) getView().findViewById(R.id.event_business);
        addrText = (TextView) getView().findViewById(R.id.event_addr);

        attentionImage.setOnClickListener(this);
        viewListText.setOnClickListener(this);

        if (shop != null) {
            businessText.setText(shop.getTitle());
            addrText.setText(shop.getAddress());
        }
        if (activity != null) {
            nameText.setText(getContext().getString(R.string.event_game_name) + activity.getMissionName());
            // The image path is the image base URL for the current environment plus
            // /event/<missionType>.jpg.
            headImage.setImageUrl(ApiRequests.imageBaseUrl(ApiRequests.environment) + "/event/" + activity.getMissionType() + ".jpg");
            countText.setText(activity.getTargetCount() + "");
            // A duan of 0 means no limit and shows 无限制.
            durationText.setText(activity.getDuan() == 0 ? "无限制" : activity.getDuanString());
            modeText.setText(activity.getGameModeString());
            targetText.setText(describeTarget(activity));
            prizeText.setText(parsePrize(activity.getPrizeName()));
        }
    }

    public void setActivity(MatchActivityBean activity) {
        this.activity = activity;
    }

    public void setShop(CoffenetBean shop) {
        this.shop = shop;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while detached or before a shop and an activity are set.
        if (getActivity() != null && shop != null && activity != null) {
            switch (v.getId()) {
                case R.id.event_view_list: {
                    Intent rankingsIntent = new Intent(getActivity(), BarRankingsActivity.class);
                    // The activity id goes under the host's data key and the shop uid under its
                    // title key, plus the gid under the literal barGid key.
                    rankingsIntent.putExtra(getDataKey(), activity.getMid());
                    rankingsIntent.putExtra(getTitleKey(), shop.getUid());
                    rankingsIntent.putExtra("barGid", shop.getGid());
                    startActivity(rankingsIntent);
                }
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container supplies only layout params.
        return inflater.inflate(R.layout.fragment_event_detail, container, false);
    }
}
