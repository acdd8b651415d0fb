/*
 * Passes the bar's phone number to the item view's showCallDialog when the sign-up dialog's call
 * control is tapped, reaching the item view through the ApplyClickListener that built it.
 */
package com.valvavia.coffenet.coffenet.item;

import android.view.View;

class CallClickListener implements View.OnClickListener {

    final ApplyClickListener parent; 

    CallClickListener(ApplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.itemView.showCallDialog(parent.itemView.coffenet.getTel());
    }
}
