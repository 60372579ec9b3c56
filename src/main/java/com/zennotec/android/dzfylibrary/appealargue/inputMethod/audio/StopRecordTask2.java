/*
 * Delayed Runnable that ends a recording by calling stopRecord with the stored flag.
 * AudioRecorderView3 posts it 200 ms after starting the permission probe, and the flag decides
 * whether a failed stop is only logged or also shown to the user.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import com.library.android.widget.upgrade.log.WidgetLoger;

/**
 * 定时任务！！！！
 * <p>
 * 根据参数"boolean isPermissionTest"判断是Android音频权限检测任务，<br>
 * 还是真实录音停止任务。
 */
final class StopRecordTask2 implements Runnable {
    /** 是否是权限检测 */
    private final boolean permissionCheck;
    /** 音频录音View */
    final AudioRecorderView3 view;

    /**
     * Constructor.
     *
     * @param view
     *            音频录音View
     *
     * @param isPermissionTest
     *            是否是权限检测
     */
    StopRecordTask2(final AudioRecorderView3 view,
            final boolean isPermissionTest) {
        this.view = view;
        this.permissionCheck = isPermissionTest;
    }

    @Override
    public void run() {
        WidgetLoger.i("AudioRecorderView", "检测录音权限！hanler延迟200ms关闭");
        this.view.stopRecord(this.permissionCheck);
    }
}
