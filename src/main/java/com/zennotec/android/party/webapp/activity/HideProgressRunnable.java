/*
 * Runnable posted when the upgrade UI is dismissed; it hides the activity's progress container by
 * setting it to GONE (8).
 */
package com.zennotec.android.party.webapp.activity;

class HideProgressRunnable implements Runnable {
    final UpgradeCallback outer;

    HideProgressRunnable(UpgradeCallback upgradeCallback) {
        this.outer = upgradeCallback;
    }

    @Override
    public void run() {
        this.outer.activity.progressContainer.setVisibility(8);
    }
}
