package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

class CountdownTask implements Runnable {
    final AudioRecorderView2 view;

    CountdownTask(AudioRecorderView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Ticks, then posts itself again, once per second while the recording runs.
        view.tickCountdown();
        if (view.isRecording()) {
            view.scheduleTick();
        }
    }
}
