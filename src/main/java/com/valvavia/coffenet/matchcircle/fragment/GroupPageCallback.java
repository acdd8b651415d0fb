/*
 * Applies one page of the group list to MatchGroupFragment and then sets the error view. The
 * spinner and dialog are closed first. On status 200 the page is shown, with ownGroup in front on
 * page 0. On another status, page 0 falls back to the fragment's groups list.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.matchcircle.bean.MatchCircleBean;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class GroupPageCallback extends StringCallback {
    final MatchGroupFragment fragment;

    GroupPageCallback(MatchGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        handleGroupPage(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.onRefreshDone();
        // A failed later page undoes loadNextPage's increment, so the next swipe asks for the same
        // page again; page 0 stays at 0.
        if (fragment.pageIndex > 0) {
            fragment.pageIndex--;
        }
        if (fragment.groups.size() == 0) {
            // Error state 2 appears only when no groups were collected at all.
            fragment.errorView.showErrorState(2);
        }
    }

    public void handleGroupPage(String response, int id) {
        fragment.onRefreshDone();
        BaseResponse mode = BaseResponse.parse(response);
        if (mode.getStatus() == 200) {
            MatchCircleBean bean = mode.parseData(MatchCircleBean.class);
            List<MatchGroupBean> list = bean.getContent();
            // the user's own group goes first on the first page
            if (list != null && fragment.pageIndex == 0 && fragment.ownGroup != null) {
                list.add(0, fragment.ownGroup);
            }
            fragment.showGroups(list);
            // Past page 0 the no-more-data toast needs all three: the server marks the page last,
            // and it came back null or empty. For example, pageIndex 2, isLast true and 0 items.
            if (fragment.pageIndex > 0 && bean.isLast() && (list == null || list.size() == 0)) {
                fragment.showToast("无更多数据");
            }
        } else {
            fragment.showToast(mode.getInfo());
            if (fragment.pageIndex == 0) {
                fragment.showGroups(fragment.groups);
            }
        }
        // Checked after every response, so an empty adapter shows error state 1 and any rows clear
        // the error view.
        if (fragment.adapter.getCount() == 0) {
            fragment.errorView.showErrorState(1);
        } else {
            fragment.errorView.clearStatus();
        }
    }
}
