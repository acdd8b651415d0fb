/*
 * Forwards a click to the accept-prize activity's submit(), holding the activity it was built
 * with.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

class AcceptPrizeClickListener implements View.OnClickListener {
    final AcceptPrizeActivity activity;

    AcceptPrizeClickListener(AcceptPrizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
