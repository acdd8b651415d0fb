/*
 * Callback an OptionAdapter calls with the tapped row and position.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

public interface OnOptionSelectListener {
    public abstract void onOptionClick(View view, int selectedIndex);
}
