/*
 * Runnable that hides the login screen's loading layout. The login UpgradeCallback posts it when
 * the upgrade dialog is dismissed.
 */
package com.zennotec.android.judgelogin.activity;

import android.view.View;

class HideLoadingOnStart implements Runnable {
    final UpgradeCallback callback;

    HideLoadingOnStart(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    public void run() {
        callback.activity.loadingLayout.setVisibility(View.GONE);
    }
}
