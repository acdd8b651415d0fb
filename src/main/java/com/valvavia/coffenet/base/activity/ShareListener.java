/*
 * Share-post listener built for ShareActivity. Its start and completion callbacks are both empty,
 * so the platform, the int argument and the entity of a share are ignored.
 */
package com.valvavia.coffenet.base.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {

    final ShareActivity activity;
    ShareListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int loginType,
                           SocializeEntity entity) {
    }

    @Override
    public void onStart() {

    }

}
