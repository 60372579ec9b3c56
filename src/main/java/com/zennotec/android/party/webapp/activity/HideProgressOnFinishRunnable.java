/*
 * Runnable posted at the end of onResult; it sets the activity's progress container to GONE (8),
 * so the container takes no layout space.
 */
package com.zennotec.android.party.webapp.activity;

class HideProgressOnFinishRunnable implements Runnable {
    final UpgradeCallback outer;

    HideProgressOnFinishRunnable(UpgradeCallback upgradeCallback) {
        this.outer = upgradeCallback;
    }

    @Override
    public void run() {
        this.outer.activity.progressContainer.setVisibility(8);
    }
}
