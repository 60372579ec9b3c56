/*
 * Runnable that UpgradeCallback.onDismiss posts to hide the download layout when the update prompt
 * is dismissed.
 */
package com.zennotec.android.party.main.activity;

import android.view.View;

class HideDownloadLayoutRunnable implements Runnable {
    final UpgradeCallback callback;
    
    HideDownloadLayoutRunnable(UpgradeCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.mainActivity.downloadLayout.setVisibility(View.GONE);
    }
}
