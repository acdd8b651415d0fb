/*
 * Click handler that starts the dialer with a tel: URI built from the stored number, using the
 * item view's context. ACTION_DIAL only fills the number in, so the user still places the call.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Accept action of the call dialog: opens the dialer with the given number.
 */
class DialConfirmListener implements View.OnClickListener {
    final CoffenetItemView itemView;
    private final String number;

    DialConfirmListener(CoffenetItemView itemView, String number) {
        this.itemView = itemView;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        itemView.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
