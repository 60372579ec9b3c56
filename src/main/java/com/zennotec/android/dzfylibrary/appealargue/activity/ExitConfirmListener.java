/*
 * Dialog button listener that cancels the dialog first and then calls
 * AppealArgueActivity.superOnBackPressed to carry out the back action.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	final AppealArgueActivity activity;
	
	ExitConfirmListener(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.superOnBackPressed();
	}

}
