package com.valvavia.coffenet.base.widget.pickview;

import android.view.View;

/**
 * Callback that receives the tapped view and the option wheel's chosen index.
 */
public interface OnOptionSelectedListener {
    void onOptionSelected(View view, int index);
}
