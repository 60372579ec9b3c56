/*
 * Runnable that UpgradeCallback.shouldUpdate posts to the UI thread to make PortalActivity's
 * loading container visible when an update is offered.
 */
package com.zennotec.android.party.portal.activity;

import android.view.View;

class ShowProgressTask implements Runnable {

    final UpgradeCallback callback;

    ShowProgressTask(UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.portalActivity.loadingContainer.setVisibility(View.VISIBLE);
    }
}
