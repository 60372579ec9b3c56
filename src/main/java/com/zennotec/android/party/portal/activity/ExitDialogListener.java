/*
 * Positive-button listener for the restart dialog that PortalActivity shows when no portal URL can
 * be loaded; it keeps that activity in a field.
 */
package com.zennotec.android.party.portal.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final PortalActivity portalActivity;

    ExitDialogListener(PortalActivity portalActivity) {
        this.portalActivity = portalActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
