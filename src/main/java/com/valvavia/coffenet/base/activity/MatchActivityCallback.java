/*
 * Fills NetbarRewardActivity's pager with one EventFragment per server activity. onResponse hands
 * the body to onActivitiesLoaded, which on status 200 parses the list into matchList and builds a
 * fragment for each entry from that entry and the shop bean. It then installs a new
 * MFragmentAdapter on viewPager and refreshes the indicator. Afterwards the error view shows state
 * 1 when the adapter is empty and is hidden otherwise; a network error shows state 2.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.adapter.MFragmentAdapter;
import com.valvavia.coffenet.base.fragment.EventFragment;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;

class MatchActivityCallback extends StringCallback {
    final NetbarRewardActivity activity;

    MatchActivityCallback(NetbarRewardActivity activity) {
        this.activity = activity;
    }

    public void onActivitiesLoaded(String result, int id) {
        ApiResponse resp = ApiResponse.parseStatusResponse(result);
        System.out.println("获取活动：" + result);
        if (resp.getStatus() == 200) {
            try {
                activity.matchList = resp.parseList(MatchActivityBean.class);
                for (int i = 0; i < activity.matchList.size(); i++) {
                    EventFragment fragment = new EventFragment();
                    fragment.setActivity(activity.matchList.get(i));
                    fragment.setShop(activity.coffenetBean);
                    // Fragments are appended, so any fragments already in the list stay ahead of
                    // the new ones.
                    activity.fragments.add(fragment);
                }

                activity.adapter.setFragments(activity.fragments);
                // The old adapter is updated first; a fresh adapter over the same fragment list,
                // with an empty title list, then replaces it on the pager.
                activity.adapter = new MFragmentAdapter(activity.getSupportFragmentManager(), activity.fragments, new ArrayList<>());
                activity.viewPager.setAdapter(activity.adapter);
                activity.updateIndicator();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This check runs on every reply, including a non-200 status or a JSONException, so an
        // empty adapter always ends in error state 1.
        if (activity.adapter.getCount() == 0) {
            activity.errorView.showErrorState(1);
        } else {
            activity.errorView.setVisibility(View.GONE);
            activity.errorView.clearStatus();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.errorView.showErrorState(2);
    }

    @Override
    public void onResponse(String response, int id) {
        onActivitiesLoaded(response, id);
    }
}
