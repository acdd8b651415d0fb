/*
 * Fills the user's rank card from the rank response. A 200 response stores MyRankBean in
 * activity.myRank, then sets the avatar, nickname, server name, rank text, weight line and net-bar
 * name. Non-200 responses, a null bean and network errors leave the card alone.
 */
package com.valvavia.coffenet.base.activity;

import android.text.TextUtils;
import android.view.View;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MyRankBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MyRankCallback extends StringCallback {
    final MatchDetailActivity activity;

    MyRankCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleMyRank(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            this.activity.myRank = baseResponse.parseData(MyRankBean.class);
            if (this.activity.myRank != null) {
                // The rank layout is visible only while currentPage is 1; otherwise it is gone.
                int visibility = View.GONE;
                if (this.activity.currentPage == 1) {
                    visibility = View.VISIBLE;
                }
                this.activity.myRankLayout.setVisibility(visibility);
                // Reads the logged-in user, so activity.user and its getUser() must be non-null
                // here.
                this.activity.userIcon.loadImage(this.activity.user.getUser().getAvatar(), "user");
                // The game-role name wins over the account nickname; GameRoleNameCallback fills it
                // in if the role arrives later.
                if (this.activity.gameRole != null) {
                    this.activity.nicknameView.setText(this.activity.gameRole.getName());
                } else {
                    this.activity.nicknameView.setText(this.activity.user.getUser().getNickname());
                }
                // An empty server name leaves serverNameView's earlier text; otherwise the name is
                // wrapped in full-width brackets.
                if (!TextUtils.isEmpty(this.activity.myRank.getSvrName())) {
                    this.activity.serverNameView.setText("（" + this.activity.myRank.getSvrName() + "）");
                }
                // A rank of 0 shows "暂无排名"; rank 5 shows "第5名".
                if (this.activity.myRank.getRank() == 0) {
                    this.activity.myRankView.setText("暂无排名");
                } else {
                    this.activity.myRankView.setText("第" + this.activity.myRank.getRank() + "名");
                }
                // A weight label X with value 12 gives "X:12".
                this.activity.killNumberView.setText(this.activity.myRank.getWeightString() + ":" + this.activity.myRank.getWeightValue());
                // The separator line shows only when there is a net-bar name, but netbarView is
                // set in both cases.
                if (!TextUtils.isEmpty(this.activity.myRank.getBarName())) {
                    this.activity.lineView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.lineView.setVisibility(View.GONE);
                }
                this.activity.netbarView.setText(this.activity.myRank.getBarName());
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handleMyRank(response, id);
    }
}
