/*
 * Callbacks through which loaded bar lists, load errors and the player's game role reach a list
 * screen. CoffenetListFragment implements them and hands itself to SearchRepository.
 */
package com.valvavia.coffenet.coffenet.apply;

import com.valvavia.coffenet.base.view.DialogTextListener;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.List;

public interface CoffenetListView extends DialogTextListener {
    void showLoadError();

    void setRole(GameRoleBean mRole);

    void showLoadedList(List<PCoffenetBean> list);

    void showList(List<PCoffenetBean> list);
}
