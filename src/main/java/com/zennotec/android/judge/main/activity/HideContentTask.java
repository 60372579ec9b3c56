/*
 * A Runnable posted by ForceUpdateCallback.onDismiss that hides the download progress panel on the
 * UI thread.
 */
package com.zennotec.android.judge.main.activity;

import android.view.View;

class HideContentTask implements Runnable {

	final ForceUpdateCallback callback;

	HideContentTask(ForceUpdateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.contentLayout.setVisibility(View.GONE);
	}
}
