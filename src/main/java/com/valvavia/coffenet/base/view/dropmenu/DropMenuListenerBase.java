/*
 * One-method callback from a drop-down menu, giving the picked entry's view and its two indices.
 */
package com.valvavia.coffenet.base.view.dropmenu;

import android.view.View;

/**
 * Told which entry of a drop-down menu was picked: col is the entry's index in its list, row the
 * index of the menu it belongs to.
 */
public interface DropMenuListenerBase {
    void onMenuSelected(View view, int col, int row);
}
