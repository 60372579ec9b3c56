/*
 * Runnable posted by UpgradeCallback.onProgress that copies one progress value into
 * PortalActivity's text and bar on the UI thread.
 */
package com.zennotec.android.party.portal.activity;

import android.view.View;

class UpdateProgressTask implements Runnable {

    final UpgradeCallback callback;
    private final int progress;

    UpdateProgressTask(UpgradeCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        String text = "已下载" + progress + "%";
        this.callback.portalActivity.progressText.setText(text);
        this.callback.portalActivity.progressBar.setProgress(progress);
        // Only exactly 100 hides the container here; a progress of 99 leaves it shown until the
        // task posted by onResult hides it.
        if (progress == 100) {
            this.callback.portalActivity.loadingContainer.setVisibility(View.GONE);
        }
    }
}
