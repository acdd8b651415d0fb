/*
 * Handles the user's game-role lookup for two flows chosen by type. A 200 response with a
 * non-empty list stores its first entry in activity.gameRole. Type 0 then shows the sign-up info
 * if activity.signedCoffenet is loaded and no sign-up is in progress. Type 1 closes the loading
 * dialog and either opens the sign-up confirmation or reports a failed application. Other type
 * values only store the role.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class GameRoleCallback extends StringCallback {
    final MatchDetailActivity activity;
    /**
     * 0 selects the sign-up info flow and 1 the apply flow that opened a loading dialog.
     */
    private final int type;

    GameRoleCallback(MatchDetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void handleGameRoles(String gameRoleResponse, int id) {
        BaseResponse baseResponse = BaseResponse.parse(gameRoleResponse);

        // A non-200 status only ends the loading that type 1 started.
        if (baseResponse.getStatus() == 200)
            try {
                List list = baseResponse.parseList(GameRoleBean.class);

                if ((list != null) && (list.size() != 0)) {
                    activity.gameRole = ((GameRoleBean) list.get(0));
                    switch (this.type) {
                        default:
                            break;

                        case 0:
                            if ((activity.signedCoffenet != null) && (!activity.signing))
                                activity.showSignUpInfo();
                            break;
                        case 1:
                            CommonUtils.dismissDialog();
                            // A ustatus of -1 is handled like having no role at all; any other
                            // value goes to the confirmation.
                            if ((activity.gameRole != null) && (activity.gameRole.getUstatus() != -1)) {
                                activity.showSignUpConfirm();
                                break;
                            } else {
                                activity.checkApplyFailure();
                                break;
                            }
                    }
                } else if (type == 1) {
                    // An empty or null role list in the apply flow counts as a failed application.
                    CommonUtils.dismissDialog();
                    activity.checkApplyFailure();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        else if (type == 1)
            CommonUtils.dismissDialog();
    }

    @Override
    public void onError(Call okHttpCall, Exception e, int id) {
        if (type == 1) {
            CommonUtils.dismissDialog();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handleGameRoles(response, id);
    }
}
