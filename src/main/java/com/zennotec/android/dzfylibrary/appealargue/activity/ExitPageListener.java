/*
 * Exit-dialog button listener that cancels the dialog, then calls exitWithoutConfirm, which runs
 * the default back action and skips the unsent-text check.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.content.DialogInterface;

class ExitPageListener implements DialogInterface.OnClickListener {

	final IntelligentAnswerActivity activity;

	ExitPageListener(IntelligentAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.exitWithoutConfirm();
	}

}
