/*
 * Links the bound UpgradeService to the confirm-button listener: on connection it passes the
 * owner's wrapped listener to the service and sets the owner's bound flag, and it clears that flag
 * on disconnection.
 */
package com.zennotec.android.platform.upgrade;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class DownloadServiceConnection implements ServiceConnection {

    final DownloadClickListener owner;

    DownloadServiceConnection(DownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        UpgradeService service = ((UpgradeBinder) binder).getService();
        service.setListener(owner.listener);
        owner.bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        owner.bound = false;
    }
}
