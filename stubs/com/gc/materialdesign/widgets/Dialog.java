// Stand-in for MaterialDesignLibrary's message dialog (widgets.Dialog), customised with texts for
// both buttons, the accept text and the cancel button's visibility. Built in code, no resources.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Dialog extends android.app.Dialog {
    private final String title;
    private final String message;
    private String cancelText;
    private String acceptText;
    private int cancelVisibility = View.VISIBLE;
    private View.OnClickListener acceptListener;

    private Button cancelButton;
    private Button acceptButton;

    public Dialog(Context context, String title, String message) {
        this(context, title, "取消", "确定", message);
    }

    public Dialog(Context context, String title, String cancelText, String acceptText, String message) {
        super(context);
        this.title = title;
        this.cancelText = cancelText;
        this.acceptText = acceptText;
        this.message = message;
    }

    /** Sets what the accept button does before the dialog closes. */
    public void setOnAcceptButtonClickListener(View.OnClickListener listener) {
        acceptListener = listener;
    }

    /** Sets the accept button's text. */
    public void setAcceptButtonText(String text) {
        acceptText = text;
        if (acceptButton != null) {
            acceptButton.setText(text);
        }
    }

    /** Sets the cancel button's visibility (View.VISIBLE, View.GONE...). */
    public void setCancelButtonVisibility(int visibility) {
        cancelVisibility = visibility;
        if (cancelButton != null) {
            cancelButton.setVisibility(visibility);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, dp(8));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.BLACK);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, dp(12), 0, dp(12));
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);

        cancelButton = new Button(context);
        cancelButton.setText(cancelText);
        cancelButton.setBackgroundColor(Color.TRANSPARENT);
        cancelButton.setVisibility(cancelVisibility);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancelButton);

        acceptButton = new Button(context);
        acceptButton.setText(acceptText);
        acceptButton.setBackgroundColor(Color.TRANSPARENT);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (acceptListener != null) {
                    acceptListener.onClick(v);
                }
            }
        });
        buttons.addView(acceptButton);
        root.addView(buttons);

        setContentView(root);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
