/*
 * A Runnable posted by ForceUpdateCallback.shouldUpdate that shows the download progress panel on
 * the UI thread.
 */
package com.zennotec.android.judge.main.activity;

import android.view.View;

class ShowContentTask implements Runnable {

	final ForceUpdateCallback callback;

	ShowContentTask(ForceUpdateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.contentLayout.setVisibility(View.VISIBLE);
	}
}
