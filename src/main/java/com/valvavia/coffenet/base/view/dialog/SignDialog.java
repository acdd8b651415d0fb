/*
 * Apply dialog that shows a role name and a bar's name, address and phone number, with call and
 * navigation icons and OK and cancel buttons. The constructor shows an AlertDialog and then
 * replaces its window content with this layout, so every setter works on views that exist only
 * after construction. The navigation action is reached from both the icon and the address text,
 * while the call action is bound only to the call icon.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class SignDialog {

    private AlertDialog alertDialog;
    private TextView titleView;
    private TextView roleNameView;
    private TextView barNameView;
    private TextView barAddrView;
    private TextView callNumberView;

    private ImageView callIcon;
    private ImageView navIcon;

    private Button cancelButton;
    private Button okButton;
    private View buttonLine;

    public SignDialog(Context context) {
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
     * This runs after show because AlertDialog creates its own content when first shown. Replacing
     * the window content afterwards keeps it from being overwritten, so the lookups below find
     * this layout's views.
     */
    private void initViews() {
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_apply_match_dialog);
        titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
        roleNameView = (TextView) window.findViewById(R.id.tv_role_name);
        barNameView = (TextView) window.findViewById(R.id.tv_bar_name);
        barAddrView = (TextView) window.findViewById(R.id.tv_bar_addr);
        callNumberView = (TextView) window.findViewById(R.id.tv_call_number);
        callIcon = (ImageView) window.findViewById(R.id.iv_call);
        navIcon = (ImageView) window.findViewById(R.id.iv_navigation);
        okButton = (Button) window.findViewById(R.id.btn_ok);
        cancelButton = (Button) window.findViewById(R.id.btn_cancel);
        buttonLine = window.findViewById(R.id.view_btn_line);
    }

    /**
     * Does nothing when the dialog is not showing, so a second call is harmless.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Fires on every close, whether it comes from dismiss or from a cancel by the back key or an
     * outside touch.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        alertDialog.setOnDismissListener(onDismissListener);
    }

    /**
     * One listener serves both the navigation icon and the address text, so tapping either one
     * starts the same action.
     */
    public void setNavigationListener(View.OnClickListener clickListener) {
        navIcon.setOnClickListener(clickListener);
        barAddrView.setOnClickListener(clickListener);
    }

    public void setRoleName(String name) {
        roleNameView.setText(name);
    }

    /**
     * 设置确定按钮
     *
     * @param text
     * @param clickListener
     */
    public void setOkButton(String text, final View.OnClickListener clickListener) {
        okButton.setText(text);
        okButton.setOnClickListener(clickListener);
    }

    /**
     * 设置确定按钮
     *
     * @param text
     * @param clickListener
     * @param setCancelGone 是否隐藏取消按钮及分隔线
     */
    public void setOkButton(String text, final View.OnClickListener clickListener, boolean setCancelGone) {
        // When setCancelGone is true, the cancel button and its separator line are hidden
        // together, leaving only OK.
        okButton.setText(text);
        okButton.setOnClickListener(clickListener);
        if (setCancelGone) {
            cancelButton.setVisibility(View.GONE);
            buttonLine.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Only the call icon gets this listener; the number text is not made clickable here.
     */
    public void setCallListener(View.OnClickListener clickListener) {
        callIcon.setOnClickListener(clickListener);
    }

    public void setBarName(String name) {
        barNameView.setText(name);
    }

    /**
     * 设置取消按钮
     *
     * @param text
     * @param clickListener
     */
    public void setCancelButton(String text, View.OnClickListener clickListener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(clickListener);
    }

    public void setBarAddr(String addr) {
        barAddrView.setText(addr);
    }

    /**
     * A null or empty number hides the number text instead of writing it, and the call icon is
     * left as it is. A later non-empty number is written, but its visibility is not restored.
     */
    public void setCallNumber(String addr) {
        if (TextUtils.isEmpty(addr)) {
            callNumberView.setVisibility(View.GONE);
        } else {
            callNumberView.setText(addr);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
