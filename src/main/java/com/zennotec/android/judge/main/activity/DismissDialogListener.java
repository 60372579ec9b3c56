/*
 * A dialog button listener that only dismisses its dialog; ForceUpdateCallback attaches it to the
 * OK button of the update-error dialog.
 */
package com.zennotec.android.judge.main.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final ForceUpdateCallback callback;

	DismissDialogListener(ForceUpdateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
