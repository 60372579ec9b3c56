/*
 * Default UpgradeListener that UpdateChecker uses when given none: it accepts every offered
 * update, ignores results and progress, and finishes the supplied activity when the update dialog
 * is cancelled.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;

/**
 * 缺省升级监听器
 */
public class DefaultUpgradeListener implements UpgradeListener {

    private Activity activity;

    public DefaultUpgradeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldUpdate(UpgradeInfo updateInfo) {
        return true;
    }

    @Override
    public void onResult(boolean success, String message) {

    }

    @Override
    public void onDismiss() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onProgress(int percent) {

    }
}
