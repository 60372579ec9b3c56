/*
 * Dialog button listener that only dismisses the dialog; UpgradeCallback attaches it to the
 * "already latest" dialog's OK button.
 */
package com.zennotec.android.party.main.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final UpgradeCallback callback;
    
    DismissDialogListener(UpgradeCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
