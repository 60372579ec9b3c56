/*
 * Upgrade listener that links the update checker to a WebappActivity's progress views and to a
 * JavaScript callback. shouldUpdate records the server's latest version code on the activity and
 * shows the progress area, and onProgress feeds the bar. onResult reports the installed version
 * name to the page, shows a dialog when the app is not the latest, and hides the progress area.
 * View changes go through small Runnables posted with runOnUiThread, so they run on the main
 * thread whichever thread calls the listener.
 */
package com.zennotec.android.party.webapp.activity;

import android.app.Activity;

import com.library.android.widget.utils.WidgetPackageUtils;
import com.zennotec.android.party.R;
import com.zennotec.android.platform.upgrade.DefaultUpgradeListener;
import com.zennotec.android.platform.upgrade.UpgradeInfo;

/**
 * 升级回调监听器
 */
 class UpgradeCallback extends DefaultUpgradeListener {
    /**
     * Name of the page's JavaScript function that receives the installed version name in onResult.
     */
    private final String jsCallback;
    final WebappActivity activity;

    UpgradeCallback(WebappActivity activity,Activity hostActivity, String jsCallback) {
        super(hostActivity);
        this.activity = activity;
        this.jsCallback = jsCallback;
    }

    @Override
    public void onDismiss() {
        this.activity.runOnUiThread(new HideProgressRunnable(this));
    }

    @Override
    public boolean shouldUpdate(UpgradeInfo info) {
        this.activity.latestVersionCode = info.getLatestVersionCode();
        this.activity.runOnUiThread(new ShowProgressRunnable(this));
        // The base decision is returned unchanged; this override only adds the side effects above.
        return super.shouldUpdate(info);
    }

    @Override
    public void onProgress(int percent) {
        super.onProgress(percent);
        this.activity.runOnUiThread(new DownloadProgressRunnable(this, percent));
    }

    @Override
    public void onResult(boolean isLatestVersion, String newVersionName) {
        String oldVersionName = WidgetPackageUtils.getVersionName();
        this.activity.execJs(this.jsCallback, oldVersionName);
        int oldVersionCode = WidgetPackageUtils.getVersionCode();
        if (!isLatestVersion) {
            com.library.android.widget.utils.MyCustomDialog.Builder builder = new com.library.android.widget.utils.MyCustomDialog.Builder(this.activity);
            builder.setCancelable(false);
            builder.setTitle(this.activity.getResources().getString(R.string.webapp_update_exception_title));
            // latestVersionCode is 0 unless shouldUpdate ran. For example, installed 12 with a
            // recorded 12 gives the no-new-version tip, while installed 12 with a recorded 0 or 13
            // gives the network tip.
            if (oldVersionCode == this.activity.latestVersionCode) {
                builder.setMessage(this.activity.getResources().getString(R.string.webapp_update_no_new_version_tips));
            } else {
                builder.setMessage(this.activity.getResources().getString(R.string.webapp_update_network_exception_tips));
            }
            // The dialog is not cancelable, so this button is the way to close it.
            builder.setPositiveButton(this.activity.getResources().getString(R.string.webapp_circle_update_confirm), new DismissDialogListener(this));
            builder.create().show();
        }
        this.activity.runOnUiThread(new HideProgressOnFinishRunnable(this));
    }
}
