/*
 * Shows the second discovery page: a title bar with its side buttons hidden and three tappable
 * tiles from its own layout. Taps open the nearby list (with an analytics event), the nearby
 * manito list, or the match circle. The match circle opens only for a logged-in user whose status
 * is 2, and everyone else is sent to login. It also works out a per-tile height from the screen
 * height, 98 dp and the status bar height, but it sets no tile sizes from it.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.coffenet.activity.CoffenetListActivity;
import com.valvavia.coffenet.manito.activity.NearManitoListActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleListActivityV2;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 发现页面
 */
public class FindFragmentV2 extends BaseFragment implements View.OnClickListener {

    private RelativeLayout nearCoffenetLayout;
    private RelativeLayout matchGroupLayout;
    private RelativeLayout nearManitoLayout;
    private int itemHeight;



    /**
     * Looks up the internal status_bar_height resource by reflection and turns it into pixels. On
     * any exception it uses 25 dp instead.
     */
    private int getStatusBarHeight() {
        int statusHeight = 0;
        try{
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(obj).toString());
            statusHeight = getResources().getDimensionPixelSize(height);
        }catch( Exception e){
            e.printStackTrace();;
            statusHeight = CommonUtils.dpToPx(getContext(), 25.0F);
        }

        return statusHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_two, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView mTvTitle = (TextView) getView().findViewById(R.id.title_bar_text);
        mTvTitle.setText(R.string.find);

        // Screen height minus 98 dp and the status bar, in thirds with truncation; e.g. (1920 -
        // 294 - 75) / 3 = 517 px at density 3.
        itemHeight = (CommonUtils.getScreenHeight(getContext()) - CommonUtils.dpToPx(getContext(), 98.0F) - getStatusBarHeight()) / 3;

        ImageView backImg = (ImageView) getView().findViewById(R.id.title_bar_left);
        ImageView rightImg = (ImageView) getView().findViewById(R.id.title_bar_right);
        backImg.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);

        nearCoffenetLayout = (RelativeLayout) getView().findViewById(R.id.layout_near_coffenet);
        nearManitoLayout = (RelativeLayout) getView().findViewById(R.id.layout_near_manito);
        nearCoffenetLayout.setOnClickListener(this);
        nearManitoLayout.setOnClickListener(this);

        matchGroupLayout = (RelativeLayout) getView().findViewById(R.id.layout_match_group);
        matchGroupLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Returns early when detached, since starting screens needs the activity.
        if (getActivity() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.layout_near_coffenet:
                MobclickAgent.onEvent(getContext(), "event_bar_nearby");
                // Passes "near" under the base fragment's extra key, the same as on the first
                // discovery page.
                getActivity().startActivity(new Intent(getContext(), CoffenetListActivity.class).putExtra(getExtraKey(), "near"));
                break;
            case R.id.layout_near_manito: // 周边
                // Unlike the other tiles, this one logs no event and needs no login.
                startActivity(new Intent(getActivity(), NearManitoListActivity.class));
                break;
            case R.id.layout_match_group: // 比赛圈
                if (MApplication.getInstance().getUser(getActivity()) == null
                        || MApplication.getInstance().getUser(getActivity()).getUser().getUstatus() != 2) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    MobclickAgent.onEvent(getContext(), "event_match_group");
                    getActivity().startActivity(new Intent(getContext(), MatchCircleListActivityV2.class));
                }
                break;
        }

    }
}
