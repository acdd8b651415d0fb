/*
 * Callbacks a bar-list screen receives from its loader: the game role is ready, the first page of
 * bars arrived, further pages arrived to append, or loading failed.
 */
package com.valvavia.coffenet.coffenet.item;

import com.valvavia.coffenet.base.view.BaseMvpView;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.List;

public interface CoffenetListView extends BaseMvpView {

    // 游戏角色加载完成
    void onGameRoleLoaded(GameRoleBean gameRole);

    // coffenet列表加载完成
    void onCoffenetsLoaded(List<PCoffenetBean> data);

    // 更多coffenet数据加载完成
    void onMoreCoffenetsLoaded(List<PCoffenetBean> data);


    /**
     * Carries no error detail; the view decides how to report the failure.
     */
    void onLoadFailed();
}
