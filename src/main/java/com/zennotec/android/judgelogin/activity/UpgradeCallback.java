/*
 * Upgrade listener for LoginActivity that mirrors an update check onto the login screen's loading
 * overlay, always through runOnUiThread. shouldUpdate records the latest version code and shows
 * the overlay, onProgress posts progress steps, and onDismiss and onResult hide the overlay.
 */
package com.zennotec.android.judgelogin.activity;

import android.app.Activity;

import com.zennotec.android.platform.upgrade.DefaultUpgradeListener;
import com.zennotec.android.platform.upgrade.UpgradeInfo;

class UpgradeCallback extends DefaultUpgradeListener {
    final LoginActivity activity;

    UpgradeCallback(LoginActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.runOnUiThread(new HideLoadingOnStart(this));
    }

    @Override
    public boolean shouldUpdate(UpgradeInfo info) {
        activity.latestVersionCode = info.getLatestVersionCode();
        activity.runOnUiThread(new ShowLoading(this));
        return super.shouldUpdate(info);
    }

    @Override
    public void onProgress(int percent) {
        super.onProgress(percent);
        activity.runOnUiThread(new ProgressUpdater(this,
                percent));
    }

    @Override
    public void onResult(boolean successful, String message) {
        // Any result, success or failure, only hides the overlay; no dialog is shown and no page
        // callback is made.
        activity.runOnUiThread(new HideLoadingOnFinish(this));
    }
}
