/*
 * Dialog button listener that cancels the dialog it belongs to, whichever button was clicked.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnClickListener{
	final IntelligentAnswerActivity activity;
	
	DialogCancelListener2(IntelligentAnswerActivity f){
		this.activity=f;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.cancel();	
	}
}
