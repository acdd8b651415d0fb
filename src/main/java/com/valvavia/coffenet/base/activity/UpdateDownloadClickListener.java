/*
 * Download handler for the update dialog. It closes the dialog, shows a start-download toast and
 * starts DownloadApkService with the UpdateBean under the "UpdateBean" extra.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.UpdateBean;
import com.valvavia.coffenet.base.service.DownloadApkService;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class UpdateDownloadClickListener implements View.OnClickListener {
    final BaseActivity activity;

    private final MessageDialog dialog;
    private final UpdateBean updateBean;

    UpdateDownloadClickListener(BaseActivity activity, MessageDialog dialog, UpdateBean updateBean) {
        this.activity = activity;
        this.dialog = dialog;
        this.updateBean = updateBean;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.start_download), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, DownloadApkService.class);
        intent.putExtra("UpdateBean", updateBean);
        activity.startService(intent);
        // The service is already started when a forced update finishes the activity, so closing
        // the screen comes after the download request. A flag other than "1", or null, keeps the
        // activity open.
        if ("1".equals(updateBean.getIsEnforcement())) {
            activity.finish();
        }
    }

}
