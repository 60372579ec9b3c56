/*
 * Runnable posted to the UI thread for each download progress report; it updates the activity's
 * progress label and bar.
 */
package com.zennotec.android.party.webapp.activity;

class DownloadProgressRunnable implements Runnable {
    private final int percent;
    final UpgradeCallback outer;

    DownloadProgressRunnable(UpgradeCallback upgradeCallback, int percent) {
        this.outer = upgradeCallback;
        this.percent = percent;
    }

    @Override
    public void run() {
        String speed = "已下载"+ this.percent + "%";
        this.outer.activity.progressText.setText(speed);
        this.outer.activity.progressBar.setProgress(this.percent);
        // Only an exact 100 hides the container. For example, percent 45 shows 已下载45% and sets the
        // bar to 45, and the container stays visible.
        if (this.percent == 100) {
            this.outer.activity.progressContainer.setVisibility(8);
        }
    }
}
