package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Fills in the role name when the role arrives; the nickname is only touched if the rank block is
 * already filled.
 */
class GameRoleNameCallback extends StringCallback {
    final MatchDetailActivity activity;

    GameRoleNameCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleGameRoleName(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        if (localBaseResponse.getStatus() == 200) {
            try {
                List localList = localBaseResponse.parseList(GameRoleBean.class);
                if ((localList != null) && (localList.size() != 0)) {
                    // Only the first role is used.
                    this.activity.gameRole = ((GameRoleBean) localList.get(0));
                    // Without myRank the view is left alone; MyRankCallback reads gameRole itself
                    // when it runs.
                    if ((this.activity.gameRole != null) && (this.activity.myRank != null)) {
                        this.activity.nicknameView.setText(this.activity.gameRole.getName());
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handleGameRoleName(paramObject, paramInt);
    }
}
