/*
 * Runnable that UpgradeCallback.onResult posts after every check result to hide
 * PartyMainActivity's download layout.
 */
package com.zennotec.android.party.main.activity;

import android.view.View;

class HideDownloadLayoutAfterCheckRunnable implements Runnable {
    final UpgradeCallback callback;
    
    HideDownloadLayoutAfterCheckRunnable(UpgradeCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        callback.mainActivity.downloadLayout.setVisibility(View.GONE);
    }
}
