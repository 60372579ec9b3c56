/*
 * Touch listener for AppealArgueActivity that hides the keyboard on each touch and returns false,
 * so the touched view still handles the event.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.view.MotionEvent;
import android.view.View;

class KeyboardHideTouchListener implements View.OnTouchListener {

	final AppealArgueActivity activity;

	KeyboardHideTouchListener(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard();
		return false;
	}

}
