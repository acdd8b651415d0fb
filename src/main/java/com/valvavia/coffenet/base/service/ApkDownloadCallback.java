/*
 * Reports the progress and result of an APK download saved under the given path and name to the
 * owning DownloadApkService. Each progress tick sets the application-wide flag to true and redraws
 * the service's notification through its remote view. On completion the notification is cancelled,
 * and the file is passed to an installer or opener. The service is then stopped. The flag is
 * cleared on success and on a failed request.
 */
package com.valvavia.coffenet.base.service;

import android.util.Log;
import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

class ApkDownloadCallback extends FileCallBack {
    final DownloadApkService service;

    ApkDownloadCallback(DownloadApkService service, String path, String name) {
        super(path, name);
        this.service = service;
    }

    @Override
    public void onBefore(Request request, int id) {
    }


    @Override
    public void inProgress(float progress, long total, int id) {
        Log.e("download", "inProgress :" + (int) (100 * progress));
        if (MApplication.getInstance() != null) {
            MApplication.getInstance().setFlag(true);
        }
        String size = CommonUtils.formatFileSize(total);
        // progress is a 0 to 1 fraction, so it is scaled to a whole percent for the bar and label;
        // for example 0.457 becomes 45.
        int currentPro = (int) (100 * progress);
        //定义通知栏展现的内容信息
        service.notification.contentView.setProgressBar(R.id.pb_download,100,currentPro,false);
        service.notification.contentView.setTextViewText(R.id.tv_progress,currentPro+"%");
        service.notification.contentView.setTextViewText(R.id.tv_size, size);
        // The remote view is only changed in place above, so the service must be asked to publish
        // it again before the update shows.
        service.notifyProgress();
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(service.getBaseContext(),service.getString(R.string.download_error),Toast.LENGTH_SHORT).show();
        service.stopSelf();
        service.onDestroy();
        if (MApplication.getInstance() != null) {
            MApplication.getInstance().setFlag(false);
        }
    }


    @Override
    public void onResponse(File file, int id) {
        // Success is routed through onDownloaded so that all completion handling lives in one
        // method.
        onDownloaded(file, id);
    }

    public void onDownloaded(File response, int id) {
        // The progress notification is removed before either branch runs, so a stale bar never
        // stays after completion.
        service.notificationManager.cancel(service.notificationId);
        // A null file is handled like a download error, but unlike onError this branch leaves the
        // application flag unchanged.
        if (response == null) {
            Toast.makeText(service.getBaseContext(), service.getString(R.string.download_error), Toast.LENGTH_SHORT).show();
            service.stopSelf();
            service.onDestroy();
        } else {
            // With an SD card mounted, the file goes to the install helper; otherwise it is opened
            // by its path string.
            if (CommonUtils.isSdCardMounted()) {
                CommonUtils.installApkFile(service.getBaseContext(), response);
            } else {
                CommonUtils.openFile(service.getBaseContext(), response.toString());
            }
            service.stopSelf();
            service.onDestroy();
            if (MApplication.getInstance() != null) {
                MApplication.getInstance().setFlag(false);
            }
        }
    }
}
