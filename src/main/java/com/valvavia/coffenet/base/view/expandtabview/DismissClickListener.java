/*
 * Click handler for a popup content wrapper that closes the owning tab view's popup.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ExpandTabView owner;

    DismissClickListener(ExpandTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismissPopup();
    }
}
