/*
 * Opens MyMatchGroupActivity on any click, whatever view was tapped; the list activity is held
 * only as the context for startActivity.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.content.Intent;
import android.view.View;

class GroupListClickListener implements View.OnClickListener {

    final MatchCircleListActivity listActivity;

    GroupListClickListener(MatchCircleListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onClick(View v) {
        listActivity.startActivity(new Intent(listActivity, MyMatchGroupActivity.class));
    }
}
