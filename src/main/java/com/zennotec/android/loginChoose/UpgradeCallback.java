/*
 * Connects the update checker's listener events to the login screen. Every event posts a Runnable
 * through runOnUiThread, so the views are only touched on the UI thread. shouldUpdate shows the
 * overlay, onProgress updates it and hides it at 100, and onDismiss or onResult hide it.
 */
package com.zennotec.android.loginChoose;

import android.app.Activity;

import com.zennotec.android.platform.upgrade.DefaultUpgradeListener;
import com.zennotec.android.platform.upgrade.UpgradeInfo;

/**
 * @function 升级事件回调
 */
class UpgradeCallback extends DefaultUpgradeListener {
	final LoginChooseActivity loginActivity;

	UpgradeCallback(LoginChooseActivity loginActivity, Activity activity) {
		super(activity);
		this.loginActivity = loginActivity;
	}

	@Override
	public void onDismiss() {
		this.loginActivity.runOnUiThread(new HideLoadingOnCheck(this));
	}

	@Override
	public boolean shouldUpdate(UpgradeInfo update) {
		// The version is recorded on the activity before the base listener makes the update
		// decision.
		this.loginActivity.latestVersionCode = update.getLatestVersionCode();
		this.loginActivity.runOnUiThread(new ShowLoadingRunnable(this));
		
		return super.shouldUpdate(update);
	}

	@Override
	public void onProgress(int progress) {
		super.onProgress(progress);
		this.loginActivity.runOnUiThread(new DownloadProgressRunnable(this,
				progress));
	}

	@Override
	public void onResult(boolean result, String message) {
		this.loginActivity.runOnUiThread(new HideLoadingOnResult(this));

	}
}
