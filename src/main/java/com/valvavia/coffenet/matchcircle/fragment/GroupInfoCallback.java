/*
 * Handles the first of two chained requests in MatchGroupFragment, the group-detail lookup. On
 * status 200 the parsed group becomes ownGroup and is appended to the fragment's groups list when
 * not null. Whatever the outcome, a network error included, it then calls requestGroups so the
 * paged list always loads next.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GroupInfoCallback extends StringCallback {
    final MatchGroupFragment fragment;

    GroupInfoCallback(MatchGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        handleGroupInfo(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.requestGroups();
    }

    public void handleGroupInfo(String response, int id) {
        BaseResponse mode = BaseResponse.parse(response);
        if (mode.getStatus() == 200) {
            // On a non-200 status this assignment is skipped, so ownGroup keeps any value from an
            // earlier load.
            fragment.ownGroup = mode.parseData(MatchGroupBean.class);
            if (fragment.ownGroup != null) {
                fragment.groups.add(fragment.ownGroup);
            }
        }
        fragment.requestGroups();
    }
}
