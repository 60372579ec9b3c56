/*
 * Runnable posted from shouldUpdate; it makes the activity's progress container VISIBLE (0) while
 * an upgrade check proceeds.
 */
package com.zennotec.android.party.webapp.activity;

class ShowProgressRunnable implements Runnable {
    final UpgradeCallback outer;

    ShowProgressRunnable(UpgradeCallback upgradeCallback) {
        this.outer = upgradeCallback;
    }

    @Override
    public void run() {
        this.outer.activity.progressContainer.setVisibility(0);
    }
}
