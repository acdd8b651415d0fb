/*
 * Receiver held by MineFragment that swaps the bound role's avatar image when a new image id
 * arrives, building the URL with CommonUtils.buildImageUrl.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valvavia.coffenet.base.help.CommonUtils;

public class GameRoleUpdateBroadcast extends BroadcastReceiver {

        final MineFragment fragment;

        public GameRoleUpdateBroadcast(MineFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs on "update_game_role_image". The extra under getGameRoleKey() holds the new image
         * id. An empty id, or an avatar view not yet found, is ignored. Only the avatar changes,
         * and gameRole is left as it was.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragment.getActivity() != null) {
                // The id must be put under the exact key the fragment returns from getGameRoleKey,
                // or it reads as null and is ignored.
                String imageId = intent.getStringExtra(fragment.getGameRoleKey());
                if (!TextUtils.isEmpty(imageId) && fragment.boundRoleAvatar != null) {
                    // The id is turned into a URL with the "profile" argument before the image
                    // view loads it.
                    fragment.boundRoleAvatar.setImageUrl(CommonUtils.buildImageUrl(imageId, "profile"));
                }
            }
        }

    }
