/*
 * Runs on the UI thread for each download progress report, writing the percentage to the login
 * screen's text and bar and hiding the loading overlay once it reaches 100.
 */
package com.zennotec.android.loginChoose;

import android.view.View;

/**
 * 查看升级进度
 */
class DownloadProgressRunnable implements Runnable {
	final UpgradeCallback upgradeCallback ;

	private final int progress;
	
	DownloadProgressRunnable(UpgradeCallback upgradeCallback,int progress) {
		this.upgradeCallback = upgradeCallback;
		this.progress = progress;
	}

	public void run() {
		// For a progress of 42 the text reads 已下载42%.
		String progressInfo = "已下载" + progress + "%";
		this.upgradeCallback.loginActivity.progressText.setText(progressInfo);
		this.upgradeCallback.loginActivity.progressBar.setProgress(progress);

		//进度完成无提示
		if (progress == 100) {
			this.upgradeCallback.loginActivity.loadingView.setVisibility(View.GONE);
		}
	}
}
