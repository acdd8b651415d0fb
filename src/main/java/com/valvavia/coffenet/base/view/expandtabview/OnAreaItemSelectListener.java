/*
 * Callback an AreaAdapter calls with the tapped row and position.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

public interface OnAreaItemSelectListener {

    public abstract void onItemSelected(View view, int selectedIndex);
}
