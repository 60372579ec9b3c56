/*
 * Background service that downloads the update APK. onStartCommand reads the details
 * DownloadClickListener put in the intent, picks the target file, posts a progress notification
 * and starts a DownloadTask thread. That thread calls downloadFile and posts the outcome to
 * UpgradeServiceHandler, which installs the APK or reports failure. Bound clients reach the
 * service through UpgradeBinder and set the listener that receives progress and results.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;

import com.zennotec.android.commons.storage.SdCardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpgradeService extends Service {

    static final String TAG = UpgradeService.class.getSimpleName();

    //应用名称标识id
    int labelId = 0;
    private String packageName = null;
    //下载url
    String downloadUrl = null;
    /**
     * Expected package size from the intent; downloadFile uses it as the total when the server
     * sends no length.
     */
    private int size = 0;
    //通知标识图标
    private int iconRes = 0;
    //存放下载文件的目录
    File downloadDir = null;
    //下载的文件
    File apkFile = null;
    NotificationManager notificationManager = null;
    //安装包未安装前更新的通知-内容
    Notification notification = null;
    //点击通知时打开的界面
    Intent intent = null;
    PendingIntent pendingIntent = null;

    //更新进度变化监听器
    UpgradeListener listener;

    private final UpgradeBinder binder = new UpgradeBinder(this);
    /**
     * Built in a field initializer, so the handler attaches to the Looper of the thread that
     * creates the service, and DownloadTask's messages are handled there.
     */
    Handler handler = new UpgradeServiceHandler(this);

    /**
     * 绑定服务时执行
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 设置更新监听器
     */
    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * 开始启动时执行
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a sticky restart the intent is null and this start does nothing. Each non-null
        // start launches another download thread into the same fields.
        if (intent != null) {
            labelId = intent.getIntExtra("appLabelId", 0);
            packageName = intent.getStringExtra("packageName");
            downloadUrl = intent.getStringExtra("appDownloadUrl");
            size = intent.getIntExtra("appSize", 0);
            iconRes = intent.getIntExtra("appIcon", 0);
            Class<?> contextClass = (Class<?>) intent.getSerializableExtra("contextClass");
            //缺省订制SD卡下载目录

            String label = getResources().getString(labelId) + ".apk";
            // The file is the app label plus .apk, for example Demo.apk. It goes under download/
            // on external storage or, without an SD card, under /data/data/ followed by the
            // package name.
            if (SdCardUtils.isSdCardMounted()) {
                downloadDir = new File(Environment.getExternalStorageDirectory(), "download/");
                apkFile = new File(downloadDir, label);
            } else {
                downloadDir = new File("/data/data/" + packageName);
                apkFile = new File(downloadDir, label);
            }

            //准备前台进度条
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notification = new Notification();
            this.intent = new Intent(this, contextClass);

            // Tapping the notification opens the activity class that started the download.
            pendingIntent = PendingIntent.getActivity(this, 0, this.intent, 0);

            notification.icon = iconRes;
            notification.tickerText = "开始下载";
            notification.setLatestEventInfo(this, getText(labelId), "0%", pendingIntent);
            // Notification id 0 is the one downloadFile updates and UpgradeServiceHandler cancels
            // or marks as failed.
            notificationManager.notify(0, notification);
            //启动线程更新下载
            new Thread(new DownloadTask(this)).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 下载文件
     */
    public long downloadFile(String urlStr, File file) throws Exception {
        HttpURLConnection urlConn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        long count = 0;
        try {
            URL url = new URL(urlStr);
            urlConn = (HttpURLConnection) url.openConnection();
            // A connect timeout of 10 s or a read timeout of 20 s throws out of this method, and
            // DownloadTask reports the timeout as a failure.
            urlConn.setConnectTimeout(10 * 1000);
            urlConn.setReadTimeout(20 * 1000);
            int contentLen = urlConn.getContentLength();
            // getContentLength returns -1 when the length is unknown, so the size from the intent
            // is used as the total for percentages.
            if (contentLen <= 0 && size > 0) {
                contentLen = size;
            }
            if (urlConn.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = urlConn.getInputStream();
            // Append false truncates the file, so a new download overwrites any earlier partial
            // file.
            fos = new FileOutputStream(file, false);
            byte[] buf = new byte[4096];
            int len;
            int percent;
            int temp = 0;
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
                count += len;
                percent = (int) (count * 100L / contentLen);
                // Progress is reported on the first chunk, then whenever percent exceeds temp plus
                // 10, with temp rising by 10 per report. For example, percent 5 reports and sets
                // temp to 10; 21 reports and sets temp to 20; the next report then needs more than
                // 30.
                if (temp == 0 || percent - 10 > temp) {
                    temp += 10;
                    if (listener != null) {
                        // These callbacks and notification updates run on the download thread.
                        listener.onProgress(percent);
                    }
                    notification.setLatestEventInfo(this, "正在下载", percent + "%", pendingIntent);
                    notificationManager.notify(0, notification);
                }
                // The 100 report fires only when the byte count exactly equals the expected total.
                if (count == contentLen && listener != null) {
                    listener.onProgress(100);
                }
            }
        } finally {
            if (urlConn != null) {
                urlConn.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        // Returns the bytes written; DownloadTask treats a count above zero as a finished
        // download.
        return count;
    }
}
