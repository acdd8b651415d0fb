/*
 * Sets up the rewards tab of match details. The tab holds a total-prize label, three prize labels
 * and three rounded avatars for first to third place, and a ListView backed by an initially empty
 * MatchPrizeAdapter. The views are only looked up and wired in onActivityCreated; nothing in this
 * class fills them with values.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.adapter.MatchPrizeAdapter;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;

import java.util.ArrayList;

/**
 * 赛事详情--奖励
 */

public class MatchRewardsFragment extends Fragment {

    private TextView totalPrizeView;
    private TextView[] prizeViews;
    private RoundedImageView[] avatarViews;
    private MatchPrizeAdapter rewardsAdapter;
    private ListView rewardsList;

    private void initViews() {
        totalPrizeView = (TextView) getView().findViewById(R.id.tv_total_prize);
        // Index 0 is the champion, 1 is second and 2 is third. avatarViews uses the same order, so
        // each place's label and avatar share an index.
        prizeViews = new TextView[3];
        prizeViews[0] = (TextView) getView().findViewById(R.id.tv_prize_champion);
        prizeViews[1] = (TextView) getView().findViewById(R.id.tv_prize_second);
        prizeViews[2] = (TextView) getView().findViewById(R.id.tv_prize_third);
        avatarViews = new RoundedImageView[3];
        avatarViews[0] = (RoundedImageView) getView().findViewById(R.id.iv_champion);
        avatarViews[1] = (RoundedImageView) getView().findViewById(R.id.iv_second);
        avatarViews[2] = (RoundedImageView) getView().findViewById(R.id.iv_third);
        rewardsList = (ListView) getView().findViewById(R.id.lv_rewards);
        // The adapter starts with an empty list, so the rewards list shows no rows until the
        // adapter receives data.
        rewardsAdapter = new MatchPrizeAdapter(getContext(), new ArrayList<>());
        rewardsList.setAdapter(rewardsAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so getView() already holds the inflated layout.
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_resards, container, false);
    }

}
