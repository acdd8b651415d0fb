/*
 * Opens MatchDetailActivity for a tapped entry in the detail screen's match list. It passes the
 * match id, the bar shown at click time and the current game role as extras.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.mode.MatchBean;

class MatchItemClickListener implements AdapterView.OnItemClickListener {
    final CoffenetDetailActivityV3 activity;

    MatchItemClickListener(CoffenetDetailActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be MatchBean objects, or this cast throws.
        MatchBean bean = (MatchBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent(activity, MatchDetailActivity.class);
        intent.putExtra("matchId", bean.getMatchId());
        intent.putExtra("coffenetBean", activity.bar);
        intent.putExtra("gameRoleBean", activity.role);
        activity.startActivity(intent);
    }
}
