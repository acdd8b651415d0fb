/*
 * Receives FinalHttp download events for DownloadApkService and reflects them in the service's
 * notification and in the application flag. onLoading sets the flag to true and redraws the bar,
 * percentage and size. onSuccess cancels the notification, then installs or opens the file.
 * onFailure shows an error toast. Both stop the service and set the flag back to false, except
 * when onSuccess returns early for a null file.
 */
package com.valvavia.coffenet.base.service;

import android.widget.Toast;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;

class DownloadCallback extends AjaxCallBack<File> {
    final DownloadApkService service;

    DownloadCallback(DownloadApkService downloadApkService) {
        super();
        service = downloadApkService;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onLoading(long count, long current) {
        super.onLoading(count, current);
        if (MApplication.getInstance() != null) {
            MApplication.getInstance().setFlag(true);
        }
        // The size label shows the total length count, not the amount downloaded so far.
        String text = CommonUtils.formatFileSize(count);
        // The float division keeps the fraction before scaling: 2,500,000 of 10,000,000 bytes
        // gives 0.25 × 100 = 25, which is shown as 25%.
        int percent = (int) ((float) current / count * 100);
        service.notification.contentView.setProgressBar(R.id.pb_download, 100, percent, false);
        service.notification.contentView.setTextViewText(R.id.tv_progress, String.valueOf(percent) + "%");
        service.notification.contentView.setTextViewText(R.id.tv_size, text);
        service.notifyProgress();
    }

    @Override
    public void onSuccess(File downloadApk) {
        super.onSuccess(downloadApk);
        // The notification is removed before the null check, so it disappears on both outcomes.
        service.notificationManager.cancel(service.notificationId);
        if (downloadApk == null) {
            Toast.makeText(service.getBaseContext(), service.getString(R.string.download_error), Toast.LENGTH_SHORT).show();
            service.stopSelf();
            service.onDestroy();
            return;
        }
        // Mirrors the folder choice in startDownload: external storage goes through
        // installApkFile, and the cache-dir copy is opened by its path string.
        if (CommonUtils.isSdCardMounted()) {
            System.out.println("下载完成：" + (downloadApk == null ? "null" : downloadApk.getAbsoluteFile().toString()));
            CommonUtils.installApkFile(service.getBaseContext(), downloadApk);
        } else {
            String appFile = downloadApk.toString();
            CommonUtils.openFile(service.getBaseContext(), appFile);
        }
        service.stopSelf();
        service.onDestroy();
        if (MApplication.getInstance() != null) {
            MApplication.getInstance().setFlag(false);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        super.onFailure(t, errorNo, strMsg);
        System.out.println("download error" + errorNo + "   " + strMsg);
        Toast.makeText(service.getBaseContext(), service.getString(R.string.download_error), Toast.LENGTH_SHORT).show();
        service.stopSelf();
        service.onDestroy();
        if (MApplication.getInstance() != null) {
            MApplication.getInstance().setFlag(false);
        }
    }
}
