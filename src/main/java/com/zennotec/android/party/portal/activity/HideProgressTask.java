/*
 * Runnable that UpgradeCallback.onDismiss posts to the UI thread, hiding PortalActivity's loading
 * container when the upgrade listener is dismissed.
 */
package com.zennotec.android.party.portal.activity;

import android.view.View;

class HideProgressTask implements Runnable {

    final UpgradeCallback callback;

    HideProgressTask(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.portalActivity.loadingContainer.setVisibility(View.GONE);
    }

}
