/*
 * A Runnable posted for each download progress report: it sets the text and the bar to the
 * percentage (for example, 45 shows 已下载45%) and hides the panel at exactly 100.
 */
package com.zennotec.android.judge.main.activity;

import android.view.View;

class ProgressUpdateTask implements Runnable {

	final ForceUpdateCallback callback;

	private final int progress;

	ProgressUpdateTask(ForceUpdateCallback callback, int progress) {
		this.callback = callback;
		this.progress = progress;
	}

	@Override
	public void run() {
		final String title = "已下载" + progress + "%";
		callback.activity.progressText.setText(title);
		callback.activity.progressBar.setProgress(progress);
		if (progress == 100) {
			callback.activity.contentLayout.setVisibility(View.GONE);
		}
	}
}
