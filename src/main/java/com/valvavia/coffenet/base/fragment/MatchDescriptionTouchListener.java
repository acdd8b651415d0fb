/*
 * On every touch it posts a DragEvent on the default EventBus carrying
 * DragViewHelper.checkScrollView for the fragment's scroll view, tagged "ScrollView".
 */
package com.valvavia.coffenet.base.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.valvavia.coffenet.base.widget.dragtoplayout.DragEvent;
import com.valvavia.coffenet.base.widget.dragtoplayout.DragViewHelper;

import de.greenrobot.event.EventBus;

class MatchDescriptionTouchListener implements View.OnTouchListener {
    final MatchDescriptionFragment fragment;

    MatchDescriptionTouchListener(MatchDescriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EventBus.getDefault().post(new DragEvent(DragViewHelper.checkScrollView(this.fragment.scrollView), "ScrollView"));
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
