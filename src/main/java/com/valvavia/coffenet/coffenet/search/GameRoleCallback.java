/*
 * Receives the game-role response for the request started by SearchRepository.loadGameRoles. On
 * status 200 with a non-empty list, it hands the first role to the repository's view through
 * setRole.
 */
package com.valvavia.coffenet.coffenet.search;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class GameRoleCallback extends StringCallback {

    final SearchRepository repository;

    GameRoleCallback(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {

        handleGameRoles(response, id);
    }

    public void handleGameRoles(String response, int id) {

        // The status is checked before any list parsing. A status other than 200, a null or empty
        // list, or a JSONException all leave the view untouched.
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);

        if (apiResponse.getStatus() == 200) {
            System.out.println("获取游戏角色：" + response);
            try {
                List<GameRoleBean> list = apiResponse.parseList(GameRoleBean.class);
                if(list != null && list.size() != 0){
                    repository.view.setRole(getFirstGameCharacter(list));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private GameRoleBean getFirstGameCharacter(List<GameRoleBean> list){
        return list.get(0);
    }

}
