/*
 * Wraps an AlertDialog that is shown on construction and then given a custom layout with a rule
 * text and an outer layout. The caller fills the rule text as HTML, attaches one click listener to
 * both views, and closes the dialog with dismiss. show reopens the same dialog after a dismiss.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class ActionDialog {

    private AlertDialog alertDialog;
    private TextView ruleText;
    private RelativeLayout dialogLayout;

    public ActionDialog(Context context) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context).create();
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initViews();
        }
    }

    /**
     * This runs after show because AlertDialog builds its own content when it is first shown.
     * Setting the window content afterwards replaces that content, so the lookups here find the
     * custom views.
     */
    private void initViews() {
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_match_rule_help);
        ruleText = (TextView) window.findViewById(R.id.tv_match_rule);
        dialogLayout = (RelativeLayout) window.findViewById(R.id.layout_dialog);
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        ruleText.setOnClickListener(clickListener);
        dialogLayout.setOnClickListener(clickListener);
    }

    public void setRuleText(String name) {
        ruleText.setText(Html.fromHtml(name));
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
