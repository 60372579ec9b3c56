/*
 * Handles the update dialog's confirm button by starting UpgradeService with the download details
 * and then binding to it. The caller's listener is wrapped in UpgradeListenerAdapter, which reads
 * this object's context, intent, connection and bound flag to stop and unbind the service once a
 * result arrives. DownloadServiceConnection sets the bound flag and hands the wrapped listener to
 * the service.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zennotec.android.commons.storage.SdCardUtils;

/**
 * 确定更新按钮事件监听器
 */
public class DownloadClickListener implements DialogInterface.OnClickListener {

    private Activity activity;
    Context context;
    boolean bound = false;
    private UpgradeInfo updateInfo;
    private int iconRes;
    Intent serviceIntent;
    DownloadServiceConnection serviceConnection;
    UpgradeListener listener;

    public DownloadClickListener(Activity activity, UpgradeInfo updateInfo, int iconRes,
                                 UpgradeListener listener) {
        this.activity = activity;
        // Starting and binding go through the application context, so the binding does not depend
        // on the activity; the activity is used only for its class.
        this.context = activity.getApplicationContext();
        this.updateInfo = updateInfo;
        this.iconRes = iconRes;
        this.listener = new UpgradeListenerAdapter(this, listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        if (!SdCardUtils.isSdCardMounted()){
            Toast.makeText(context, "未找到SD卡,请插入SD卡后重试",
                    Toast.LENGTH_SHORT).show();
        } else {
            serviceIntent = new Intent(context, UpgradeService.class);
            serviceIntent.putExtra("packageName", context.getPackageName());
            serviceIntent.putExtra("appLabelId", context.getApplicationInfo().labelRes);
            serviceIntent.putExtra("appDownloadUrl", updateInfo.getDownloadUrl());
            serviceIntent.putExtra("appSize", updateInfo.getSize());
            serviceIntent.putExtra("appIcon", iconRes);
            serviceIntent.putExtra("contextClass", activity.getClass());
            // Starting before binding makes this a started service, so it keeps running until
            // stopService or stopSelf instead of ending when it is unbound.
            context.startService(serviceIntent);
            //绑定后更新监听器
            serviceConnection = new DownloadServiceConnection(this);
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }
}
