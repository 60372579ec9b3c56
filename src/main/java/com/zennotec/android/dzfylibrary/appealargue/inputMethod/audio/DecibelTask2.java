/*
 * Runnable on the view's decibel Handler: each run steps the bar animation, then queues the next
 * run 300 ms later.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

/**
 * 音量实时检测定时任务！
 */
final class DecibelTask2 implements Runnable {
    /** 音频录音View */
    final AudioRecorderView3 view;

    /**
     * Constructor.
     *
     * @param view
     *            音频录音View
     */
    DecibelTask2(final AudioRecorderView3 view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.updateDecibel();
        this.view.scheduleDecibel();
    }

}
