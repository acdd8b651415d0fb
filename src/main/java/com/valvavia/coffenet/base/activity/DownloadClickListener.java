/*
 * Update-dialog click listener that starts the APK download. It closes the dialog, shows a start
 * toast, and launches DownloadApkService with the UpdateBean attached as the "UpdateBean" extra.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.UpdateBean;
import com.valvavia.coffenet.base.service.DownloadApkService;
import com.valvavia.coffenet.base.view.dialog.UpdateDialog;

class DownloadClickListener implements View.OnClickListener {

    final BaseActivity activity;
    private final UpdateDialog dialog;
    private final UpdateBean update;

    DownloadClickListener(BaseActivity baseactivity, UpdateDialog updatedialog,
                          UpdateBean updatebean) {
        activity = baseactivity;
        dialog = updatedialog;
        update = updatebean;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.start_download),
                Toast.LENGTH_SHORT).show();
        Intent i2 = new Intent(activity, DownloadApkService.class);
        // The bean travels as an Intent extra, so UpdateBean must be Serializable or Parcelable
        // for putExtra to accept it.
        i2.putExtra("UpdateBean", update);
        activity.startService(i2);
        // A mark of 1 also finishes the calling activity once the service has been started; any
        // other mark leaves it open.
        if (update.getMark() == 1) {
            activity.finish();
        }
    }
}
