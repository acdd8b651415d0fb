/*
 * Broadcast receiver that, on any received intent, asks the MineFragment given at construction to
 * reload its unread count; the intent's action and extras are ignored.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScoreRefreshBroadcast extends BroadcastReceiver {

        final MineFragment fragment;

        public ScoreRefreshBroadcast(MineFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * No detach check here, since loadUnreadCount needs only the cached user.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            fragment.loadUnreadCount();
        }

    }
