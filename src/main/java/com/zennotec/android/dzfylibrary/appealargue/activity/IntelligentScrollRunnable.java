/*
 * Deferred selection of a position in IntelligentAnswerActivity's chat list; the position is fixed
 * when the runnable is created, not when it runs.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

class IntelligentScrollRunnable implements Runnable {

	final IntelligentAnswerActivity activity;

	IntelligentScrollRunnable(IntelligentAnswerActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	private final int position;

	@Override
	public void run() {
		activity.chatListView.setSelection(position);
	}

}
