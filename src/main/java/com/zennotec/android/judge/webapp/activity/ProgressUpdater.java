/*
 * Runnable that shows one download progress step on the UI thread. It writes the percent into the
 * progress text and the progress bar, and hides the loading layout once the download reaches 100.
 */
package com.zennotec.android.judge.webapp.activity;

import android.view.View;

class ProgressUpdater implements Runnable {
    final UpgradeCallback callback;
    private final int percent;

    ProgressUpdater(UpgradeCallback upgradecallback, int percent) {
        callback = upgradecallback;
        this.percent = percent;
    }

    public void run() {
        String progress = "已下载" + percent + "%";
        callback.activity.progressText.setText(progress);
        callback.activity.progressBar.setProgress(percent);
        // Only an exact 100 hides the layout. For example, 45 shows "已下载45%" with the bar at 45
        // and leaves the layout visible.
        if (percent == 100) {
            callback.activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
