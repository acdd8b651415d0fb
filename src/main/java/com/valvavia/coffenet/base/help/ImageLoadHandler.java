/*
 * Delivers a finished download to an OnImageLoadedListener on the thread that created the handler,
 * passing the cache file path from message.obj together with the URL that was requested.
 */
package com.valvavia.coffenet.base.help;

import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {

    final AsyncImageLoader owner;
    private final OnImageLoadedListener listener;
    private final String url;

    ImageLoadHandler(AsyncImageLoader owner, OnImageLoadedListener listener, String url) {
        super();
        this.owner = owner;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        listener.onLoaded((String) message.obj, url);
    }
}
