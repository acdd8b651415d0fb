/*
 * Builds a centred horizontal row holding a small ProgressBar and a TextView inside an inner
 * LinearLayout. Only that inner layout is toggled, so the outer view stays attached to the list
 * but takes no space when hidden. ZrcListView drives it through show and hide. indicator is
 * package-visible so that ZrcHeaderView can tint it.
 */
package com.valvavia.coffenet.base.view.zrcListview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Row of a spinner and a text, the common part of ZrcHeaderView and ZrcFooterView. The content is
 * hidden until show is called, so the row takes no height while idle.
 */
class ZrcStateView extends LinearLayout {

    private final LinearLayout content;
    final ProgressBar indicator;
    private final TextView text;

    ZrcStateView(Context context) {
        super(context);
        // 10dp in pixels, used as the row's vertical padding and as the gap between the spinner
        // and the text.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, padding, 0, padding);
        indicator = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        content.addView(indicator);
        content.addView(text);
        content.setVisibility(View.GONE);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content fills the width and wraps
        // its height.
        addView(content, new LinearLayout.LayoutParams(-1, -2));
    }

    final void show(String message, boolean busy) {
        text.setText(message);
        // With busy false the spinner is removed from the layout, leaving only the text.
        indicator.setVisibility(busy ? View.VISIBLE : View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    final void hide() {
        content.setVisibility(View.GONE);
    }

    /**
     * Main color of the spinner.
     */
    public void setPrimaryColor(int color) {
        // Delegates to setIndicatorColor, which tints the indeterminate drawable that the small
        // spinner animates.
        setIndicatorColor(color);
    }

    public void setIndicatorColor(int color) {
        indicator.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }
}
