/*
 * Listener for the upgrade result dialog's button; a click only dismisses the dialog it belongs to
 * and does nothing else.
 */
package com.zennotec.android.party.webapp.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final UpgradeCallback outer;

    DismissDialogListener(UpgradeCallback upgradeCallback) {
        this.outer = upgradeCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
