/*
 * Ends the permission probe: AudioRecorderView2 posts it 200 ms after start, and it releases the
 * recorder passing the flag it was built with, which is true there.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import com.library.android.widget.upgrade.log.WidgetLoger;

class StopRecordTask implements Runnable {
    private final boolean keepRecording;
    final AudioRecorderView2 view;

    StopRecordTask(AudioRecorderView2 view, boolean keepRecording) {
        this.view = view;
        this.keepRecording = keepRecording;
    }

    @Override
    public void run() {
        WidgetLoger.i("AudioRecorderView", "检测录音权限！hanler延迟200ms关闭");
        view.releaseRecorder(keepRecording);
    }
}
