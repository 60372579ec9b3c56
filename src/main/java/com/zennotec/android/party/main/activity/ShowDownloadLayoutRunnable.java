/*
 * Runnable that UpgradeCallback.shouldUpdate posts to show the download layout once a newer
 * version is reported.
 */
package com.zennotec.android.party.main.activity;

import android.view.View;

class ShowDownloadLayoutRunnable implements Runnable {
    final UpgradeCallback callback;
    
    ShowDownloadLayoutRunnable(UpgradeCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.mainActivity.downloadLayout.setVisibility(View.VISIBLE);
    }
}
