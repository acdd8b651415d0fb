/*
 * Receiver held by MineFragment: when a game role is removed, it clears the role both on the
 * fragment and in MApplication, then reloads through loadUserScore.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvavia.coffenet.MApplication;

public class GameRoleBroadcast extends BroadcastReceiver {

        final MineFragment fragment;

        public GameRoleBroadcast(MineFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs on "remove_game_role". It re-reads the user, drops the cached role and reloads
         * roles, and is skipped while detached.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragment.getActivity() != null) {
                fragment.user = MApplication.getInstance().getUser(fragment.getActivity());
                fragment.gameRole = null;
                // Cleared in MApplication as well, so the fragment field and the application's
                // copy agree.
                MApplication.getInstance().setGameRole(null);
                fragment.loadUserScore();
            }
        }

    }
