/*
 * Runnable posted on the view's countdown Handler: each run advances the countdown by one tick,
 * then queues the next run one second later.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

/**
 * 倒计时定时任务！
 */
final class CountdownTickTask implements Runnable {
    /** 音频录音View */
    final AudioRecorderView3 view;

    /**
     * Constructor.
     * 
     * @param view
     *            音频录音View
     */
    CountdownTickTask(final AudioRecorderView3 view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.tickCountdown();
        this.view.scheduleCountdown();
    }
}
