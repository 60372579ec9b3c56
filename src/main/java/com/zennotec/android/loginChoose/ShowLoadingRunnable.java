/*
 * Makes the login screen's loading overlay visible; UpgradeCallback posts it to the UI thread when
 * shouldUpdate is called.
 */
package com.zennotec.android.loginChoose;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
	final UpgradeCallback upgradeCallback;

	ShowLoadingRunnable(UpgradeCallback upgradeCallback) {
		this.upgradeCallback = upgradeCallback;
	}

	public void run() {
		this.upgradeCallback.loginActivity.loadingView
				.setVisibility(View.VISIBLE);
	}
}
