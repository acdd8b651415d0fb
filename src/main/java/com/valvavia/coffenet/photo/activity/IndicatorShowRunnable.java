/*
 * Fades in the indicator row after initIndicators has hidden it; the activity's handler runs it
 * 200 ms after setup.
 */
package com.valvavia.coffenet.photo.activity;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.photo.animation.AnimationBuilder;

/**
 * <p>
 * Desc: 初始化done后， 对下身indicator渐变显示
 */
class IndicatorShowRunnable implements Runnable {
    final PictureDetailActivity activity;
    private final LinearLayout layout;

    IndicatorShowRunnable(PictureDetailActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void run() {
        // setFillAfter keeps the animation's final state once it ends, and the visibility change
        // that follows makes the row draw at all, since initIndicators set it to GONE.
        new AnimationBuilder(activity.getApplicationContext(), R.anim.alpha_zeor_one).setInterpolator(
                new LinearInterpolator()).setFillAfter(true).startAnimation(layout);
        layout.setVisibility(View.VISIBLE);
    }
}
