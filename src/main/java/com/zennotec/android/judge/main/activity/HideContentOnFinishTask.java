/*
 * A Runnable posted by ForceUpdateCallback.onResult that hides the download progress panel on the
 * UI thread.
 */
package com.zennotec.android.judge.main.activity;

import android.view.View;

class HideContentOnFinishTask implements Runnable {

	final ForceUpdateCallback callback;

	HideContentOnFinishTask(ForceUpdateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.contentLayout.setVisibility(View.GONE);
	}
}
