/*
 * Touch listener that hides the soft keyboard on every touch and returns false, so the touched
 * list still receives the event and keeps scrolling.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {

	final IntelligentAnswerActivity activity;

	HideKeyboardTouchListener(IntelligentAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideSoftInput();
		return false;
	}

}
