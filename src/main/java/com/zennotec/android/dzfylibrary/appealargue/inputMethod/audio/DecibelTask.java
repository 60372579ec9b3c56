/*
 * Refreshes the level bars and reposts itself every 400 ms until releaseRecorder or the countdown
 * end removes it.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

class DecibelTask implements Runnable {
    final AudioRecorderView2 view;

    DecibelTask(AudioRecorderView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updateDecibel();
        view.scheduleDecibel();
    }
}
