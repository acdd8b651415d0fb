// Stand-in for MaterialDesignLibrary's ButtonRectangle: a filled rectangular text button.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonRectangle extends Button {

    public ButtonRectangle(Context context) {
        this(context, null);
    }

    public ButtonRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#1E88E5"));
        }
        setTextColor(Color.WHITE);
        setAllCaps(false);
    }
}
