/*
 * Downloads an update APK at most once per service instance and shows its progress in a custom
 * notification. onCreate creates the FinalHttp downloader and sets started. The first onStart that
 * carries an intent builds the notification, reads the UpdateBean extra and calls startDownload.
 * startDownload picks the save folder and hands the URL to FinalHttp with a DownloadCallback,
 * which updates the shared notification, installs or opens the file and stops the service.
 * initNotification must run before notifyProgress or startDownload, because both use notification
 * and notificationManager.
 */
package com.valvavia.coffenet.base.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.UpdateBean;
import com.valvavia.coffenet.main.activity.MainActivity;

import net.tsz.afinal.FinalHttp;

import java.io.File;

public class DownloadApkService extends Service {
    // 本地保存目录
    private String saveDir;
    private FinalHttp downloader;
    /**
     * These three fields are package-visible so DownloadCallback can redraw and cancel the same
     * notification under the same id.
     */
    NotificationManager notificationManager;
    Notification notification;
    int notificationId = 4402;
    /**
     * true only from onCreate until the first onStart that carries an intent. After that, later
     * start requests do nothing.
     */
    private boolean started = false;
    private UpdateBean updateBean;

    @Override
    public void onCreate() {
        super.onCreate();
        downloader = new FinalHttp();
        started = true;
    }


    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification(R.drawable.ic_launcher, "开始下载" + getString(R.string.app_name), System.currentTimeMillis());
        notification.contentView = new RemoteViews(getPackageName(), R.layout.download_notification);
        // The bar's maximum is 100, so DownloadCallback passes a percentage rather than a byte
        // count.
        notification.contentView.setProgressBar(R.id.pb_download, 100, 0, false);
        notification.contentView.setTextViewText(R.id.tv_app_name, getString(R.string.app_name));
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromNotification", true);
        // Tapping the notification opens MainActivity with isFromNotification set to true.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, 0);
        notification.contentIntent = pi;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            // For example, the first start with an extra begins the download; a second start finds
            // started false and updateBean already set, so nothing is downloaded again.
            if (updateBean == null && started) {
                initNotification();
                notifyProgress();
                updateBean = (UpdateBean) intent.getSerializableExtra("UpdateBean");
                if (TextUtils.isEmpty(updateBean.getUrl())) {
                    return;
                }
                startDownload(updateBean);
            }
            started = false;
        }
    }

    private void startDownload(UpdateBean updateBean) {
        if (updateBean != null) {
            // 通知栏显示的文件名
            String fileName = getString(R.string.app_name) + "_" + updateBean.getVer() + ".apk";
            // 带版本保存
            String apkFileName = "zhanbadianjing_" + updateBean.getVer() + ".apk";
            // The notification label carries the app name, while the saved file uses a separate
            // fixed prefix; both include ver.
            notification.contentView.setTextViewText(R.id.tv_apk_name, fileName);

            notifyProgress();
            // With an SD card, the file goes into a folder on external storage; otherwise it goes
            // into the app's cache directory. The trailing separator lets the file name be
            // appended directly.
            if (CommonUtils.isSdCardMounted()) {
                saveDir = Environment.getExternalStorageDirectory() + "/zhanbadianjing/";
            } else {
                saveDir = getBaseContext().getCacheDir().toString() + File.separator;
            }
            System.out.println("下载地址：" + updateBean.getUrl() + "本地地址：" + saveDir);
            File rootFile = new File(saveDir);
            // The folder has to exist before FinalHttp writes the file into it.
            if (!rootFile.exists()) {
                rootFile.mkdir();
            }
            // The target path is saveDir followed by the version-stamped name, so each version
            // gets its own file in the chosen folder.
            downloader.download(updateBean.getUrl(), saveDir + apkFileName, new DownloadCallback(this));
        }
    }

    final void notifyProgress() {
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onDestroy() {
        System.out.println("service destroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
