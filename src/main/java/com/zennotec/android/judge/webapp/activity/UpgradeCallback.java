/*
 * Upgrade listener for WebappActivity that mirrors an update check onto the activity's loading
 * overlay and reports back to the page. shouldUpdate stores the latest version code on the
 * activity and shows the overlay. onProgress posts progress steps, and onDismiss hides the
 * overlay. onResult calls the page's JavaScript callback with the installed version name, shows a
 * dialog if the upgrade did not succeed, and hides the overlay. Every overlay change is posted
 * through runOnUiThread.
 */
package com.zennotec.android.judge.webapp.activity;

import android.app.Activity;

import com.library.android.widget.utils.MyCustomDialog;
import com.library.android.widget.utils.WidgetPackageUtils;
import com.zennotec.android.platform.upgrade.DefaultUpgradeListener;
import com.zennotec.android.platform.upgrade.UpgradeInfo;

class UpgradeCallback extends DefaultUpgradeListener {
    /**
     * Activity whose overlay views and latestVersionCode this listener reads and writes.
     */
    final WebappActivity activity;
    /**
     * Name of the JavaScript function that onResult calls with the app version name.
     */
    private final String jsCallbackName;

    UpgradeCallback(WebappActivity activity, Activity context, String jsCallbackName) {
        super(context);
        this.activity = activity;
        this.jsCallbackName = jsCallbackName;
    }

    @Override
    public void onDismiss() {
        activity.runOnUiThread(new HideLoadingOnStart(this));
    }

    @Override
    public boolean shouldUpdate(UpgradeInfo info) {
        // Saved so that onResult can tell a failure on an already current install from any other
        // failure.
        activity.latestVersionCode = info.getLatestVersionCode();
        activity.runOnUiThread(new ShowLoading(this));
        // The decision itself is left to the base listener; this override only records the version
        // and shows the overlay.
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
        String appVersion = WidgetPackageUtils.getVersionName();
        // The page is called back on every result, success or not, with the installed version
        // name.
        activity.execJs(jsCallbackName, appVersion);

        int appVersionCode = WidgetPackageUtils.getVersionCode();
        if (!successful) {
            MyCustomDialog.Builder builder = new MyCustomDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setTitle(activity.getResources().getString(
                    R.string.commontitle));
            // Example: installed code 12 with latest 12 shows the no-need message, while installed
            // 11 with latest 12 shows the upgrade failure message. If shouldUpdate never ran,
            // latestVersionCode is still 0.
            if (appVersionCode == activity.latestVersionCode) {
                builder.setMessage(activity.getResources().getString(
                        R.string.noneed_upgrade_withoutVersion));
            } else {
                builder.setMessage(activity.getResources().getString(
                        R.string.upgradeFail));
            }
            builder.setPositiveButton(activity.getResources().getString(
                    R.string.button_confirm),
                    new DismissDialogListener(this));
            builder.create().show();
        }
        // Hides the overlay whether or not the upgrade succeeded.
        activity.runOnUiThread(new HideLoadingOnFinish(this));
    }
}
