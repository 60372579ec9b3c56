/*
 * Restores the controller's countdown to 120, cancels pending countdown ticks and stops the
 * recognizer if it was listening; posted to the UI thread by resetOnUiThread.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

class ResetTask implements Runnable {
    final VoiceInputController controller;

    ResetTask(VoiceInputController voiceInputController) {
        this.controller = voiceInputController;
    }

    @Override
    public void run() {
        controller.countdown = 120;
        controller.handler.removeCallbacks(controller.countdownTask);
        if (controller.listening) {
            controller.recognizer.stopListener();
            controller.listening = false;
        }
    }
}
