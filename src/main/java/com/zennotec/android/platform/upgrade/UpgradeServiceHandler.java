/*
 * Acts on DownloadTask's outcome on the service's handler thread. What 0 installs the downloaded
 * APK and stops the service. What 1 turns the notification into a failure note and reports
 * onResult(false). Any other value stops the service.
 */
package com.zennotec.android.platform.upgrade;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zennotec.android.commons.log.AppLog;

import java.io.IOException;

class UpgradeServiceHandler extends Handler {

    final UpgradeService service;

    UpgradeServiceHandler(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            //修改文件权限
            String cmd = "chmod 644 " + service.apkFile.getPath();
            try {
                Runtime.getRuntime().exec(cmd);
            } catch (IOException ex) {
                AppLog.errorWithThrowable(UpgradeService.TAG, ex);
            }
            service.notificationManager.cancel(0);
            if (service.listener != null) {
                // When set through DownloadServiceConnection, this listener is
                // UpgradeListenerAdapter, so onResult stops and unbinds the service before the
                // installer starts.
                service.listener.onResult(true, "更新成功");
            }
            //安装文件
            Uri uri = Uri.fromFile(service.apkFile);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
            // A Service is not an activity context, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(i);
            //停止服务
            service.stopSelf();
        } else if (msg.what == 1) {
            service.notification.setLatestEventInfo(service, service.getText(service.labelId), "下载失败，点击重新下载。", service.pendingIntent);
            service.notificationManager.notify(0, service.notification);
            if (service.listener != null) {
                service.listener.onResult(false, "更新失败");
            }
        } else {
            //停止服务
            service.stopSelf();
        }
    }
}
