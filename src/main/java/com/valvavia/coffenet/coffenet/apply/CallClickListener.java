/*
 * Offers to dial the bar's phone number from the sign dialog.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.view.View;

class CallClickListener implements View.OnClickListener {
    final ApplyClickListener parent;

    CallClickListener(ApplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Reads the number from the bar bound to the item at tap time.
        parent.itemView.showCallDialog(parent.itemView.coffenet.getTel());
    }
}
