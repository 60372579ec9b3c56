/*
 * Runnable that UpgradeCallback.onResult posts to the UI thread to hide PortalActivity's loading
 * container once an upgrade attempt ends.
 */
package com.zennotec.android.party.portal.activity;

import android.view.View;

class HideProgressOnFinishTask implements Runnable {

    final UpgradeCallback callback;

    HideProgressOnFinishTask(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.portalActivity.loadingContainer.setVisibility(View.GONE);
    }
}
