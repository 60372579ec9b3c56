/*
 * Runs on a worker thread started by UpgradeService. It makes sure the download directory and file
 * exist, downloads the APK, and checks that the APK's package name and signatures match the
 * installed app. It then reports through the service's handler, with what 0 for success or 1 for
 * failure.
 */
package com.zennotec.android.platform.upgrade;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.Arrays;

class DownloadTask implements Runnable {

    final UpgradeService service;

    Message message;

    DownloadTask(UpgradeService service) {
        this.service = service;
        // The message comes from the service's handler, so a sendMessage from this thread is
        // handled on the handler's own thread.
        this.message = service.handler.obtainMessage();
    }

    public void run() {
        message.what = 0;
        try {
            if (!service.downloadDir.exists()) {
                service.downloadDir.mkdirs();
            }

            if (!service.apkFile.exists()) {
                service.apkFile.createNewFile();
            }
            long downloadSize = service.downloadFile(service.downloadUrl, service.apkFile);
            // When the download returns zero bytes no message is sent, so the handler sees neither
            // outcome.
            if (downloadSize > 0) {
                if (!matchesInstalledPackage(service.apkFile)) {
                    throw new Exception("安装包签名校验失败");
                }
                //下载成功
                service.handler.sendMessage(message);
            }
        } catch (Exception ex) {
            Log.e(UpgradeService.TAG, "下载文件失败：", ex);
            message.what = 1;
            service.handler.sendMessage(message);
        }
    }

    /**
     * 安装包的包名与签名是否与当前应用一致
     */
    private boolean matchesInstalledPackage(File apk) {
        PackageManager pm = service.getPackageManager();
        // Arrays.equals compares the signature arrays entry by entry in order, so an archive with
        // a different count or order of signatures fails, as does one with another package name.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        String pkg = service.getPackageName();
        if (!pkg.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
