/*
 * Upgrade listener that PortalActivity.forceUpdate hands to UpdateChecker. Each callback posts a
 * small Runnable through runOnUiThread to show, update or hide the activity's loading container,
 * so these callbacks may be invoked from any thread.
 */
package com.zennotec.android.party.portal.activity;

import android.app.Activity;

import com.zennotec.android.platform.upgrade.DefaultUpgradeListener;
import com.zennotec.android.platform.upgrade.UpgradeInfo;

class UpgradeCallback extends DefaultUpgradeListener {

    final PortalActivity portalActivity;

    UpgradeCallback(PortalActivity portalActivity, Activity activity) {
        super(activity);
        this.portalActivity = portalActivity;
    }

    @Override
    public void onDismiss() {
        this.portalActivity.runOnUiThread(new HideProgressTask(this));
    }


    // 当请求进行升级时调用
    @Override
    public boolean shouldUpdate(UpgradeInfo info) {
        // Stores the offered version on the activity and shows the progress area, then leaves the
        // accept-or-decline decision to the base listener.
        this.portalActivity.latestVersionCode = info.getLatestVersionCode();
        this.portalActivity.runOnUiThread(new ShowProgressTask(this));
        return super.shouldUpdate(info);
    }

    // [0-100]
    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        this.portalActivity.runOnUiThread(new UpdateProgressTask(this, progress));
    }

    @Override
    public void onResult(boolean success, String what) {
        this.portalActivity.runOnUiThread(new HideProgressOnFinishTask(this));
    }

}
