package com.valvavia.coffenet.base.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MyRankBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MyRankCallback extends StringCallback {
    final MatchDetailActivity activity;

    MyRankCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleMyRank(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        if (localBaseResponse.getStatus() == 200) {
            // myRank is stored first so GameRoleNameCallback can tell whether the rank block has
            // been filled.
            this.activity.myRank = localBaseResponse.parseData(MyRankBean.class);
            if (this.activity.myRank != null) {
                RelativeLayout localLinearLayout = this.activity.myRankLayout;
                // The rank layout is visible (0) only while currentPage is 1; otherwise it is gone
                // (8).
                int i = 8;
                if (this.activity.currentPage == 1) {
                    i = 0;
                }
                localLinearLayout.setVisibility(i);
                // Requires user and user.getUser() to be non-null.
                this.activity.userIcon.loadImage(this.activity.user.getUser().getAvatar(), "user");
                // Prefers the game role name; if the role arrives later, GameRoleNameCallback
                // overwrites the nickname.
                if (this.activity.gameRole != null) {
                    this.activity.nicknameView.setText(this.activity.gameRole.getName());
                } else {
                    this.activity.nicknameView.setText(this.activity.user.getUser().getNickname());
                }
                // An empty server name leaves the previous text in place.
                if (!TextUtils.isEmpty(this.activity.myRank.getSvrName())) {
                    this.activity.serverNameView.setText("（" + this.activity.myRank.getSvrName() + "）");
                }
                TextView localTextView1 = this.activity.myRankView;
                // A rank of 0 means no ranking yet; rank 3 is shown as 第3名.
                if (this.activity.myRank.getRank() == 0) {
                    localTextView1.setText("暂无排名");
                } else {
                    localTextView1.setText("第" + this.activity.myRank.getRank() + "名");
                }
                TextView localTextView2 = this.activity.killNumberView;
                localTextView2.setText(this.activity.myRank.getWeightString() + ":" + this.activity.myRank.getWeightValue());
                View localView = this.activity.lineView;
                // The divider shows only when a bar name exists, but the bar name text is set in
                // both cases.
                if (!TextUtils.isEmpty(this.activity.myRank.getBarName())) {
                    localView.setVisibility(0);
                } else {
                    i = 8;
                    localView.setVisibility(i);
                }
                this.activity.netbarView.setText(this.activity.myRank.getBarName());
            }
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handleMyRank(paramObject, paramInt);
    }
}
