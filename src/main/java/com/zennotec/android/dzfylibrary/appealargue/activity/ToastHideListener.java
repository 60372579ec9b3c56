/*
 * Click listener that hides the activity's alayout view by setting it to GONE, so the view no
 * longer takes up layout space.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ToastHideListener implements OnClickListener {

	final AppealArgueActivity activity;
	
	ToastHideListener(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.alayout.setVisibility(View.GONE);
	}

}
