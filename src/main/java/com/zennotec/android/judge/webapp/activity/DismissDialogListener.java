/*
 * Button handler for the upgrade result dialog; it closes the dialog it was clicked in, whatever
 * button index arrives.
 */
package com.zennotec.android.judge.webapp.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final UpgradeCallback upgradeCallback;

    DismissDialogListener(UpgradeCallback upgradecallback) {
        upgradeCallback = upgradecallback;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
