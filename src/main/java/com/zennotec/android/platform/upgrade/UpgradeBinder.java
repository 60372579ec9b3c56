/*
 * Returned by UpgradeService.onBind so a bound client can get the service object and set its
 * listener.
 */
package com.zennotec.android.platform.upgrade;

import android.os.Binder;

public class UpgradeBinder extends Binder {

    final UpgradeService service;

    public UpgradeBinder(UpgradeService service) {
        this.service = service;
    }

    public UpgradeService getService() {
        return service;
    }
}
