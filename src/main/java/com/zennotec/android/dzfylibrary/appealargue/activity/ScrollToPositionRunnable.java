/*
 * Deferred setSelection on AppealArgueActivity's messageList, using the position captured at
 * construction rather than the list size when it runs.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

class ScrollToPositionRunnable implements Runnable {

	final AppealArgueActivity activity;

	ScrollToPositionRunnable(AppealArgueActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	private final int position;

	@Override
	public void run() {
		activity.messageList.setSelection(position);
	}

}
