/*
 * Refreshes the nickname on the rank card with the user's game-role name. On a 200 response with a
 * non-empty list it stores the first role in activity.gameRole; network errors, parse failures and
 * empty lists change nothing.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class GameRoleNameCallback extends StringCallback {
    final MatchDetailActivity activity;

    GameRoleNameCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleGameRoleName(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            try {
                List list = baseResponse.parseList(GameRoleBean.class);
                if ((list != null) && (list.size() != 0)) {
                    this.activity.gameRole = ((GameRoleBean) list.get(0));
                    // The name is written only once myRank is loaded; MyRankCallback itself
                    // prefers gameRole, so the role name ends up shown whichever response arrives
                    // last.
                    if ((this.activity.gameRole != null) && (this.activity.myRank != null)) {
                        this.activity.nicknameView.setText(this.activity.gameRole.getName());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handleGameRoleName(response, id);
    }
}
