/*
 * Counts down the controller's recording time by one per run and re-posts itself each second
 * through scheduleCountdown.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

class CountdownTask implements Runnable {
    final VoiceInputController controller;

    CountdownTask(VoiceInputController voiceInputController) {
        this.controller = voiceInputController;
    }

    @Override
    public void run() {
        controller.countdown--;
        // Starting from 120, the tick that brings countdown to -1 cancels further ticks and calls
        // onTimeout.
        if (controller.countdown < 0) {
            controller.handler.removeCallbacks(controller.countdownTask);
            controller.onTimeout();
            return;
        }
        controller.scheduleCountdown();
    }
}
