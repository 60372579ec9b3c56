/*
 * Drives a voice-input session around an IASRSDK recognizer. startListening starts the recognizer
 * once and begins a one-second countdown run by CountdownTask. Results pass through
 * onRecordResult. Timeouts and errors go through resetOnUiThread, which posts ResetTask to stop
 * listening and restore the countdown. The controller also holds elapsed, the text offset after
 * the last result, which each start clears unless keepElapsed is set.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.library.android.widget.utils.WidgetDialogUtils;
import com.zennotec.asr_sdk.listener.IASRSDK;

public class VoiceInputController {

    /**
     * 上次语音识别后cursor的位置
     */
    private int elapsed = 0;
    /**
     * 当前语音输入是否保留上次语音识别结束后cursor的位置
     */
    private boolean keepElapsed = false;
    /**
     * 当前的语音输入状态
     */
    private int state;

    /**
     * 是否正在监听
     */
    boolean listening = false;
    /**
     * 倒数器
     */
    int countdown = 120;
    /**
     * 用以启动倒数器
     */
    final Handler handler = new Handler();
    /**
     * The same instance is posted and removed by reference, so removeCallbacks in CountdownTask
     * and ResetTask can cancel it.
     */
    Runnable countdownTask = new CountdownTask(this);
    /**
     * 语音识别控制类
     */
    IASRSDK recognizer;

    private Activity activity;

    public VoiceInputController(IASRSDK recognizer, Activity activity) {
        this.recognizer = recognizer;
        this.activity = activity;
    }

    public int getState() {
        return state;
    }

    public boolean isListening() {
        return listening;
    }

    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    public boolean isKeepElapsed() {
        return keepElapsed;
    }

    public void setKeepElapsed(boolean keepElapsed) {
        this.keepElapsed = keepElapsed;
    }

    public void onRecordResult(String resultText) {
        state = 2;
        recognizer.recordListener(resultText);
    }

    public void startListening() {//开始语音识别
        // State 1 marks listening started; onRecordResult later sets 2.
        state = 1;
        if (!keepElapsed) {
            elapsed = 0;
        }
        // Each call posts another tick, so calling startListening twice without a reset runs two
        // countdown chains at once.
        scheduleCountdown();
        if (!listening) {
            recognizer.startListener();
            listening = true;
        }
    }

    public void resetOnUiThread() {
        activity.runOnUiThread(new ResetTask(this));
    }

    final void scheduleCountdown() {
        handler.postDelayed(countdownTask, 1000);
    }

    final void onTimeout() {
        WidgetDialogUtils.showToast(activity, "录音超时，请重试", Toast.LENGTH_SHORT);
        resetOnUiThread();
    }

    public void onError(String msg, Exception error) {
        resetOnUiThread();
    }
}
