/*
 * Receiver held by MineFragment for login: it updates the fragment's user field from MApplication,
 * then redraws the header and reloads roles and score.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvavia.coffenet.MApplication;

public class LoginBroadcast extends BroadcastReceiver {

        final MineFragment fragment;

        public LoginBroadcast(MineFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs on "action_login". The cached user would be stale, so it is re-read before
         * redrawing the header and reloading roles.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skipped while the fragment is detached, since getUser is given the fragment's
            // activity.
            if (fragment.getActivity() != null) {
                fragment.user = MApplication.getInstance().getUser(fragment.getActivity());
                fragment.refreshUserInfo();
                fragment.loadUserScore();
            }
        }

    }
