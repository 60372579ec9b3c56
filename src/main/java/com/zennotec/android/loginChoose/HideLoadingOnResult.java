/*
 * Hides the login screen's loading overlay; UpgradeCallback posts it to the UI thread from
 * onResult, whatever the result was.
 */
package com.zennotec.android.loginChoose;

import android.view.View;

class HideLoadingOnResult implements Runnable {
	final UpgradeCallback upgradeCallback;

	HideLoadingOnResult(UpgradeCallback upgradeCallback) {
		this.upgradeCallback = upgradeCallback;
	}

	public void run() {
		this.upgradeCallback.loginActivity.loadingView
				.setVisibility(View.GONE);
	}
}
