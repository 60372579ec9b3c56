/*
 * Entry point of the update check: checkUpdate sends the version request with
 * UpdateResponseHandler, which posts the reply to UpdateMessageHandler. Both handlers read this
 * object's activity, icon, handler and listener.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;
import android.content.Context;

/**
 * 升级管理类
 */
public class UpdateChecker {

    Activity activity;
    private Context context;
    int iconRes;
    UpdateMessageHandler handler;
    UpgradeListener listener;

    public UpdateChecker(Activity activity, int iconRes, UpgradeListener listener) {
        this.activity = activity;
        this.iconRes = iconRes;
        this.context = activity.getApplicationContext();
        // The handler binds to the Looper of the constructing thread, so this object must be built
        // on a thread that has one.
        this.handler = new UpdateMessageHandler(this);
        this.listener = listener == null ? new DefaultUpgradeListener(activity) : listener;
    }

    /**
     * 请求远程服务器检查新版本
     */
    public void checkUpdate() {
        UpdateHelper.requestLatestVersionForContext(context, new UpdateResponseHandler(this));
    }
}
