/*
 * Update listener that links the update checker to PartyMainActivity. An offered update shows the
 * download layout, and progress calls update it. A dismissal or any result hides it. Every result
 * also reports the installed version name to the page callback. View changes go through
 * runOnUiThread, so they run on the UI thread whichever thread the checker calls from.
 */
package com.zennotec.android.party.main.activity;

import android.app.Activity;

import com.library.android.widget.utils.MyCustomDialog;
import com.library.android.widget.utils.WidgetPackageUtils;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.party.R;
import com.zennotec.android.platform.upgrade.DefaultUpgradeListener;
import com.zennotec.android.platform.upgrade.UpgradeInfo;

class UpgradeCallback extends DefaultUpgradeListener {
    
    private final String callbackName;
    
    final PartyMainActivity mainActivity;
    
    UpgradeCallback(PartyMainActivity mainActivity, Activity context, String callbackName) {
        super(context);
        this.mainActivity = mainActivity;
        this.callbackName = callbackName;
    }
    
    @Override
    public void onDismiss() {
        // 取消
        mainActivity.runOnUiThread(new HideDownloadLayoutRunnable(this));
    }
    
    /**
     * Stores the latest version code before showing the layout, so onResult can compare against
     * it. The decision itself is left to the base class.
     */
    @Override
    public boolean shouldUpdate(UpgradeInfo upgradeInfo) {
        // 有新版本
        mainActivity.latestVersionCode = upgradeInfo.getLatestVersionCode();
        mainActivity.runOnUiThread(new ShowDownloadLayoutRunnable(this));
        return super.shouldUpdate(upgradeInfo);
    }
    
    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        // 进度
        mainActivity.runOnUiThread(new DownloadProgressRunnable(this, progress));
    }
    
    /**
     * When no new version is found, the message depends on the codes. Installed 10 with latest 10
     * gives latestVersion. Installed 12 with latest 10 gives latestVersionTest, and so does any
     * case where shouldUpdate never ran and latestVersionCode is still 0. A new version sets the
     * first-open flag instead. The layout is hidden in both cases.
     */
    @Override
    public void onResult(boolean isNewVersion, String message) {
        // 获取版本号
        String versionName = WidgetPackageUtils.getVersionName();
        mainActivity.execJs(callbackName, versionName);
        int currentVersionCode = WidgetPackageUtils.getVersionCode();
        if (!isNewVersion) {
            // 已经是最新版本，提示
            MyCustomDialog.Builder builder = new MyCustomDialog.Builder(mainActivity);
            builder.setCancelable(false);
            builder.setTitle(mainActivity.getResources().getString(R.string.dialogTitle));
            if (currentVersionCode <= mainActivity.latestVersionCode) {
                builder.setMessage(mainActivity.getResources()
                        .getString(R.string.latestVersion));
            } else {
                builder.setMessage(mainActivity.getResources()
                        .getString(R.string.latestVersionTest));
            }
            
            builder.setPositiveButton(mainActivity.getResources().getString(R.string.dialogOK),
                    new DismissDialogListener(this));
            builder.create().show();
        } else {
            // 有新版本
            MessageHelper.setFirstOpenApp(Boolean.valueOf(true));
        }
        mainActivity.runOnUiThread(new HideDownloadLayoutAfterCheckRunnable(this));
    }
}
