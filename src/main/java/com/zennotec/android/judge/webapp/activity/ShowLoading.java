/*
 * Runnable that makes the activity's loading layout visible. UpgradeCallback posts it when an
 * update is about to start.
 */
package com.zennotec.android.judge.webapp.activity;

import android.view.View;

class ShowLoading implements Runnable {
    final UpgradeCallback callback;

    ShowLoading(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    public void run() {
        callback.activity.loadingLayout.setVisibility(View.VISIBLE);
    }
}
