/*
 * Intercepts the back key on a MatchDetailActivity view to close the comment input. It hides the
 * keyboard for commentEdit, sets commentLayout to GONE, and returns true so the back press goes no
 * further. Other keys return false and keep their default handling.
 */
package com.valvavia.coffenet.base.activity;

import android.view.KeyEvent;
import android.view.View;

import com.valvavia.coffenet.base.help.CommonUtils;

class MatchDetailKeyListener implements View.OnKeyListener {
    final MatchDetailActivity activity;

    MatchDetailKeyListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CommonUtils.hideKeyboard(activity, activity.commentEdit);
            activity.commentLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
