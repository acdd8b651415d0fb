// Stand-in for the chat SDK's UI kit: holds the tap callback type of EasePhotoView.
package com.hyphenate.easeui.widget.photoview;

import android.view.View;

public final class PhotoViewAttacher {

    /**
     * The library's attacher is built on an ImageView; this stub cannot be made.
     */
    private PhotoViewAttacher() {
    }

    public interface OnPhotoTapListener {
        /** x and y: where the photo was tapped, as fractions (0..1) of its width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
