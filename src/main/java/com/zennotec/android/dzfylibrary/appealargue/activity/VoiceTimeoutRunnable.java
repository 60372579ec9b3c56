/*
 * Timer task posted 2500 ms after the voice button is released; it calls finishVoiceInput to send
 * the text or report failure.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

class VoiceTimeoutRunnable implements Runnable {

	final IntelligentAnswerActivity activity;

	VoiceTimeoutRunnable(IntelligentAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishVoiceInput();
	}

}
