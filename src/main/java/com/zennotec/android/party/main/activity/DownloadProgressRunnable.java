/*
 * Runnable posted by UpgradeCallback.onProgress that writes download progress into
 * PartyMainActivity's download views.
 */
package com.zennotec.android.party.main.activity;

import android.view.View;

class DownloadProgressRunnable implements Runnable {
    final UpgradeCallback callback;
    
    private final int progress;
    
    DownloadProgressRunnable(UpgradeCallback callback, final int progress) {
        this.callback = callback;
        this.progress = progress;
    }
    
    /**
     * For example, progress 42 sets the text to "已下载42%" and the bar to 42, and the layout stays
     * visible. At exactly 100 the layout is hidden.
     */
    @Override
    public void run() {
        String statusText = "已下载" + progress + "%";
        callback.mainActivity.downloadStatusText.setText(statusText);
        callback.mainActivity.downloadProgress.setProgress(progress);
        if (progress == 100) {
            callback.mainActivity.downloadLayout.setVisibility(View.GONE);
        }
    }
}
