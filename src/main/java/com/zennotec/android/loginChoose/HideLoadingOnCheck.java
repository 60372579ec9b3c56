/*
 * Hides the login screen's loading overlay; UpgradeCallback posts it to the UI thread when
 * onDismiss is called.
 */
package com.zennotec.android.loginChoose;

import android.view.View;

class HideLoadingOnCheck implements Runnable {
	final UpgradeCallback upgradeCallback;

	HideLoadingOnCheck(UpgradeCallback upgradeCallback) {
		this.upgradeCallback = upgradeCallback;
	}

	public void run() {
		this.upgradeCallback.loginActivity.loadingView
				.setVisibility(View.GONE);
	}
}
