/*
 * Receives SnsPostListener callbacks for ShareActivity; onStart and onComplete have empty bodies,
 * so neither the start of a share nor the platform and status code on completion change anything
 * here.
 */
package com.valvavia.coffenet.base.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareResultListener implements SocializeListeners.SnsPostListener {
    final ShareActivity activity;

    ShareResultListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, SocializeEntity socializeEntity) {
    }
}
