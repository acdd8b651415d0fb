/*
 * Opens GameRoleDetailActivity for a tapped row of a MatchRankBean list in MatchDetailActivity.
 * onItemClick reads the bean from the parent's own adapter at the tapped position.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvavia.coffenet.base.mode.MatchRankBean;
import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;

public class MatchRankItemClickListener implements AdapterView.OnItemClickListener {
   final MatchDetailActivity activity;

    public MatchRankItemClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MatchRankBean bean = (MatchRankBean) parent.getAdapter().getItem(position);
        // Header rows of the rank list have no item.
        if (bean == null) {
            return;
        }
        // Only the name and server name go into a new GameRoleBean, which the detail screen
        // receives as the "GameRoleBean" extra.
        GameRoleBean gameRole = new GameRoleBean();
        gameRole.setName(bean.getName());
        gameRole.setSvrName(bean.getSvrName());
        activity.startActivity(new Intent(activity, GameRoleDetailActivity.class).putExtra("GameRoleBean", gameRole));
    }
}
