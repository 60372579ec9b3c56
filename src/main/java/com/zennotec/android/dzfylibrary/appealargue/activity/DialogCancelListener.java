/*
 * Dialog button listener whose only action is to cancel the dialog that was clicked, whichever
 * button it is attached to.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final AppealArgueActivity activity;
	
	DialogCancelListener(AppealArgueActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
