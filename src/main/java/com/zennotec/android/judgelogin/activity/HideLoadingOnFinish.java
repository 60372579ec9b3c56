/*
 * Runnable that hides the login screen's loading layout. The login UpgradeCallback posts it when
 * an upgrade check reports its result.
 */
package com.zennotec.android.judgelogin.activity;

import android.view.View;

class HideLoadingOnFinish implements Runnable {
    final UpgradeCallback callback;

    HideLoadingOnFinish(UpgradeCallback upgradecallback) {
        callback = upgradecallback;
    }

    public void run() {
        callback.activity.loadingLayout.setVisibility(View.GONE);
    }
}
