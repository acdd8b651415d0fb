/*
 * Preset texts on MessageDialog: the constructor sets the title, and the two setters label the OK
 * button for downloading and the cancel button for postponing, keeping the caller's click
 * listener.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.content.Context;
import android.view.View;

/**
 * 版本更新弹框: a MessageDialog titled for a new version, whose info text is the update
 * description. Shown as soon as it is built.
 */
public class UpdateDialog extends MessageDialog {

    public UpdateDialog(Context context) {
        super(context);
        setTitle("发现新版本");
    }

    public void setDownloadClickListener(View.OnClickListener clickListener) {
        setOkButton("立即更新", clickListener);
    }

    public void setDismissClickListener(View.OnClickListener clickListener) {
        setCancelButton("以后再说", clickListener);
    }
}
