/*
 * Receives download broadcasts and hands each one straight to the DownloadManager that registered
 * it, after logging who sent the command.
 */
package com.library.android.widget.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.library.android.widget.upgrade.log.WidgetLoger;

import org.apache.commons.lang.StringUtils;

public class DownloadManagerReceiver extends BroadcastReceiver {

    /**
     * Must be set through setDownloadManager before the receiver is registered, because onReceive
     * dereferences it without a check.
     */
    private DownloadManager downloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String debugWhoesCommand = intent.getStringExtra(DownloadManagerConstants.DEBUG_WHOES_COMMAND);
        // Logs a placeholder when the sender extra is blank, and the sender name otherwise.
        WidgetLoger.i(
            "DownloadReceiver",
            "发命令的人：" + (StringUtils.isBlank(debugWhoesCommand) ? "没有" : debugWhoesCommand + ",处理"));

        // Runs the whole batch setup on the thread that delivers the broadcast.
        downloadManager.actorDoing(intent);
    }

    public void setDownloadManager(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public static DownloadManagerReceiver getDownloadManagerReceiver() {
        // Returns a new instance on each call, not a shared one.
        return new DownloadManagerReceiver();
    }

    public static IntentFilter getUploadingManagerReceiverIntentFilter() {
        // Matches only the download action; any other action never reaches onReceive.
        return new IntentFilter(DownloadManagerConstants.DOWNLOAD_RECEIVER_ACTION);
    }
}
