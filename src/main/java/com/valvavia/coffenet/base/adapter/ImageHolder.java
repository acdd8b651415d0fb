/*
 * Holds one MImageView together with the MatchGalleryAdapter it was created for.
 */
package com.valvavia.coffenet.base.adapter;

import com.valvavia.coffenet.base.widget.MImageView;

class ImageHolder {
    final MatchGalleryAdapter adapter;
    MImageView image;

    ImageHolder(MatchGalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
