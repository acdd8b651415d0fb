/*
 * Applies a drop-down menu choice on the rank screen. Row 0 sets pageIndex and row 1 sets
 * menuIndex to the chosen column.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.util.Log;
import android.view.View;

import com.valvavia.coffenet.base.view.dropmenu.DropMenuListenerBase;

class DropMenuListener implements DropMenuListenerBase {
    final CoffenetRankActivity activity;

    DropMenuListener(CoffenetRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuSelected(View v, int col, int row) {
        Log.i("MainActivity", "select " + row + " column and " + col + " row");
        if (row == 0) {
            activity.pageIndex = col;
        } else if (row == 1) {
            activity.menuIndex = col;
        }
        // Every choice, including one in another row, resets selectedIndex to 0 and reloads the
        // ranking.
        activity.selectedIndex = 0;
        activity.loadRank();
    }
}
