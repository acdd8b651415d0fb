/*
 * Click handler for the retry button that reads the owning panel's reloadListener when clicked and
 * calls onReload if one is set.
 */
package com.valvavia.coffenet.base.view.errorview;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ErrorViewV2 owner;


    RetryClickListener(ErrorViewV2 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.reloadListener != null) {
            this.owner.reloadListener.onReload();
            return;
        }
    }
}
