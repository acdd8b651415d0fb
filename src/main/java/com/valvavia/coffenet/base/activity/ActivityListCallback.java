/*
 * Network callback that turns the server's list of match activities into one EventFragment page
 * per item and installs the pages in NetbarRewardActivity's view pager. The parsed beans, fragment
 * list, adapter, pager and loading view all live on the activity. The callback writes straight
 * into those fields and then asks the activity to rebuild its tabs.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.adapter.MFragmentAdapter;
import com.valvavia.coffenet.base.fragment.EventFragment;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class ActivityListCallback extends StringCallback {

    final NetbarRewardActivity activity;

    ActivityListCallback(NetbarRewardActivity netbarRewardActivity) {
        super();
        activity = netbarRewardActivity;
    }


    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        List matchActivityBeans;
        BaseResponse rb = BaseResponse.parse(response);
        System.out.println("获取活动：" + response);
        if (rb.getStatus() == 200) {
            try {
                matchActivityBeans = rb.parseList(MatchActivityBean.class);
                activity.activityBeans = matchActivityBeans;
                // Each fragment gets its bean and the activity's shared eventParam. Fragments are
                // appended to the existing list, so a response with three beans adds three pages.
                for (int i2 = 0; i2 < activity.activityBeans.size(); i2++) {
                    EventFragment eventFragment = new EventFragment();
                    eventFragment.setMatchActivityBean((MatchActivityBean) activity.activityBeans.get(i2));
                    eventFragment.setEventParam(activity.eventParam);
                    activity.fragments.add(eventFragment);
                }
                activity.fragmentAdapter.setFragments(activity.fragments);
                // A new MFragmentAdapter over the same fragment list replaces the field before it
                // is set on the pager. refreshTabs runs last so the tabs are built against the new
                // adapter.
                activity.fragmentAdapter = new MFragmentAdapter(activity.getSupportFragmentManager(), activity.fragments, new ArrayList());
                activity.viewPager.setAdapter(activity.fragmentAdapter);
                activity.refreshTabs();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This runs for every reply, including non-200 statuses and parse errors. An empty adapter
        // shows loading state 1; otherwise the loading view is hidden.
        if (activity.fragmentAdapter.getCount() == 0) {
            activity.loadingView.showState(1);
        } else{
            activity.loadingView.setVisibility(View.GONE);
            activity.loadingView.hide();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure shows loading state 2 and leaves the pager as it was.
        activity.loadingView.showState(2);
    }
}
