// Stand-in for the chat SDK's UI kit: the photo view of the picture viewer, a plain ImageView that
// reports taps on the photo to its OnPhotoTapListener (no zooming). A long press ends the gesture:
// no tap follows it when the finger lifts.
package com.hyphenate.easeui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Photo taps are reported on the click, when the finger lifts. They come only from clicks and long
 * presses, not from pinch or drag gestures.
 */
public class EasePhotoView extends ImageView {

    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    /** Where the last touch went down, in view coordinates; negative before any touch. */
    private float touchX = -1;
    private float touchY = -1;
    /** The current touch was taken by a long press. */
    private boolean longPressed;

    public EasePhotoView(Context context) {
        super(context);
    }

    public EasePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasePhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
        if (listener != null) {
            setClickable(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            longPressed = false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && longPressed) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        longPressed = true;
        return super.performLongClick();
    }

    /** A tap (a click) goes to the photo-tap listener with the tapped point on the photo. */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        PhotoViewAttacher.OnPhotoTapListener listener = photoTapListener;
        if (listener == null) {
            return handled;
        }
        // With no touch recorded (performClick from code), this reports the middle, 0.5 and 0.5.
        // The library reports photo taps only from real single taps.
        float x = 0.5f;
        float y = 0.5f;
        if (touchX >= 0 && touchY >= 0) {
            Drawable drawable = getDrawable();
            float[] point = {touchX - getPaddingLeft(), touchY - getPaddingTop()};
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            Matrix inverse = new Matrix();
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                    && getImageMatrix().invert(inverse)) {
                inverse.mapPoints(point);
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
            }
            if (width > 0 && height > 0) {
                // A tap outside the shown photo is clamped to 0..1 and still reported, whereas the
                // library calls onPhotoTap only for taps inside the photo's display rect.
                x = Math.min(1f, Math.max(0f, point[0] / width));
                y = Math.min(1f, Math.max(0f, point[1] / height));
            }
            touchX = -1;
            touchY = -1;
        }
        listener.onPhotoTap(this, x, y);
        return true;
    }
}
