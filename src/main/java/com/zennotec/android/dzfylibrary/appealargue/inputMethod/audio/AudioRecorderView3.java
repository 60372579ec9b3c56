/*
 * Drives an on-screen recording prompt and a raw/PCM recorder through two main-thread Handler
 * loops. show() builds a full-screen PopupWindow and starts a one-second countdown loop
 * (CountdownTickTask calls tickCountdown, then scheduleCountdown) and a 300 ms bar loop
 * (DecibelTask2 calls updateDecibel, then scheduleDecibel). stop() removes the pending posts of
 * both tasks and dismisses the popup. start() makes a short probe recording through AudioRecorder,
 * which StopRecordTask2 ends 200 ms later. stopRecord() reports elapsed seconds as the configured
 * start value minus the countdown. The cancel-tip methods and tickCountdown touch views that exist
 * only after show() has built the popup.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetActivityUtils;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.AudioRecorder;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputMethodFragmentForIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 语音输入。 <br>
 * 录音对象
 */
public class AudioRecorderView3 extends View {

    /** 录音对象 */
    private AudioRecorder recorder;
    /** 录音控制对话框 */
    private PopupWindow popupWindow;

    /** 正在录音标识 */
    private boolean recording = false;

    /** 倒计时显示按钮 */
    private Button counterButton = null;
    /** 取消图片显示布局 */
    private LinearLayout cancelLayout = null;
    /** 录音图片显示布局 */
    private LinearLayout imageLayout = null;
    /** 手指上划取消提示语 */
    private TextView cancelTipText;
    /** 语音大小显示条 */
    private ListView decibelList = null;

    /** 倒计时时间 */
    private int countdown = 0;
    /** 上滑取消灵敏度。默认是10dp */
    private int strengthOfSliding = 10;

    /** 模拟音量大小 */
    private int decibelLevel = 0;
    /** 倒计时定时器 */
    private final Handler countdownHandler = new Handler();
    /** 倒计时定时任务 */
    private Runnable countdownTask = new CountdownTickTask(this);

    /** 语音大小定时器 */
    private final Handler decibelHandler = new Handler();
    /** 语音大小定时任务 */
    private Runnable decibelTask = new DecibelTask2(this);

    /**
     * Host activity taken from the fragment; supplies the inflater service, screen size, cache
     * directory and the decor view the popup is anchored to.
     */
    private BasicActivity activity;

    /**
     * Package-private so DecibelAdapter2 can reach the host activity's layout inflater through it;
     * also receives showInitError when recording fails.
     */
    SoftInputMethodFragmentForIA fragment;

    /**
     * Constructs a new instance.
     *
     * @param fragment
     *            输入法Fragment
     */
    public AudioRecorderView3(final SoftInputMethodFragmentForIA fragment) {
        // getBaseActivity() must already be non-null because it becomes this View's Context; the
        // fragment creates this view in onResume, after onCreate has set its activity.
        super(fragment.getBaseActivity());
        this.fragment = fragment;
        this.activity = fragment.getBaseActivity();
    }

    /**
     * @return the strengthOfSliding
     */
    public int getStrengthOfSliding() {
        return strengthOfSliding;
    }

    /**
     * @param strengthOfSliding
     *            the strengthOfSliding to set
     */
    public void setStrengthOfSliding(final int strengthOfSliding) {
        // The value is in dp; handleAudioTouch converts it to pixels before comparing finger
        // travel against it.
        this.strengthOfSliding = strengthOfSliding;
    }

    /**
     * 开始录音（权限检测）
     */
    public void start() {
        // Takes the probe path: a task stops the recording 200 ms later and no file path is handed
        // back to the caller.
        startRecord(true);
    }

    /**
     * 是否正在录音
     */
    public boolean isRecording() {
        return this.recording;
    }

    /**
     * 显示录音对话框，开始倒计时和声音大小轮询任务
     */
    public void show() {
        // Integer.valueOf throws NumberFormatException if this string resource is not a plain
        // integer; startRecord and stopRecord read the same value.
        this.countdown = Integer.valueOf(getResources().getString(
                R.string.soft_countdown_from));
        // Restarting at 0 makes the first 300 ms tick draw two bar rows.
        this.decibelLevel = 0;
        showPopup();
        // Each task re-posts itself after it runs, so show() should be followed by stop() before
        // it is called again; otherwise each loop is queued twice.
        scheduleCountdown();
        scheduleDecibel();
    }

    /**
     * 关闭录音对话框，停止倒计时和声音大小轮询任务
     */
    public void stop() {
        // removeCallbacks drops every pending post of the shared Runnable instance, which is why
        // each task object is created once per view and reused.
        countdownHandler.removeCallbacks(countdownTask);
        decibelHandler.removeCallbacks(decibelTask);
        dismissPopup();
    }

    /**
     * 显示取消tip
     */
    public void showCancelTip() {
        // While more than 10 seconds remain, the microphone image is swapped for the cancel image;
        // in the last seconds the countdown digit fills that area, so only the tip text changes.
        // Needs show() to have run, since these views are null until showPopup inflates them.
        if (countdown > 10) {
            imageLayout.setAlpha(0);
            cancelLayout.setAlpha(1);
        }
        cancelTipText.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏取消tip
     */
    public void hideCancelTip() {
        // Uses the same threshold as showCancelTip and restores the microphone image only while no
        // digit is being shown.
        cancelTipText.setVisibility(View.GONE);
        if (countdown > 10) {
            imageLayout.setAlpha(1);
            cancelLayout.setAlpha(0);
        }
    }

    /**
     * 显示录音控制对话框
     */
    @SuppressLint("InflateParams")
    private void showPopup() {
        // A fresh layout is inflated on every call, so the view fields always point at the popup
        // shown most recently.
        final LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater.inflate(
                R.layout.popwin_soft_audio, null);
        this.counterButton = (Button) view.findViewById(R.id.audioImageCounter);
        this.cancelLayout = (LinearLayout) view.findViewById(R.id.audioImageCancel);
        this.imageLayout = (LinearLayout) view.findViewById(R.id.audioImageLayout);
        this.cancelTipText = (TextView) view.findViewById(R.id.releaseUpToCancel);
        this.decibelList = (ListView) view.findViewById(R.id.decibelProgressBar);
        // Starts empty; updateDecibel adds and removes numbered items, and the number of items is
        // the number of bar rows drawn.
        final DecibelAdapter2 adapter = new DecibelAdapter2(this, fragment
                .getBaseActivity(), 0, new ArrayList<String>());
        decibelList.setAdapter(adapter);
        // Focusable and sized to the full screen width and height, so the popup covers the
        // activity while it is shown.
        this.popupWindow = new PopupWindow(view);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(WidgetActivityUtils.getScreenWidth(activity));
        popupWindow.setHeight(WidgetActivityUtils.getScreenHeight(activity));
        popupWindow.setOutsideTouchable(false);
        // 在视图中显示对话框
        popupWindow.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 关闭录音控制对话框
     */
    private void dismissPopup() {
        // Null until the first showPopup, so stop() does nothing to the popup if show() was never
        // called.
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * 开始录音
     *
     * @param isPermissionTest
     *            是否是权限检测
     * @return 音频绝对地址路径：[地址].raw；权限检测时返回null
     */
    private String startRecord(final boolean isPermissionTest) {
        // A recording that is still running is stopped first, so its recorder is released before
        // the field is replaced.
        if (isRecording()) {
            stopRecord(isPermissionTest);
        }
        // Resetting here makes stopRecord's subtraction start from zero for this recording.
        this.countdown = Integer.valueOf(getResources().getString(
                R.string.soft_countdown_from));
        final File cacheDir = WidgetFileUtils.getOwnCacheDirectory(
                this.activity, ConfigProperties.MEDIAS_DIR);
        // One timestamp feeds both names, so the two files share a base name: <cache>/<millis>.raw
        // and <cache>/<millis>.pcm.
        final Date date = new Date();
        final StringBuilder sb = new StringBuilder(cacheDir.getAbsolutePath());
        sb.append("/").append(date.getTime()).append(".raw");

        final StringBuilder pcmBuilder = new StringBuilder(cacheDir.getAbsolutePath());
        pcmBuilder.append("/").append(date.getTime()).append(".pcm");
        try {
            this.recorder = new AudioRecorder(sb.toString(),
                    pcmBuilder.toString());
            // recording is set only after start2 returns, so a start that throws leaves the flag
            // false, and stopRecord then returns 0 without touching the recorder.
            this.recorder.start2(isPermissionTest);
            this.recording = true;
            if (isPermissionTest) {
                // 权限检测：200ms后停止录音
                new Handler().postDelayed(new StopRecordTask2(this,
                        isPermissionTest), 200);
                // Only a successful probe returns null; if start2 throws, the catch falls through
                // and the raw path is returned even in probe mode.
                return null;
            } else {
                // 启动倒计时和音量大小轮询
                scheduleCountdown();
                scheduleDecibel();
            }
        } catch (final Exception e) {
            WidgetLoger.e("AudioRecorderView", "开始录音异常Exception");
            fragment.showInitError(e);

        }
        return sb.toString();
    }

    /**
     * 停止录音
     *
     * @param isPermissionTest
     *            是否是权限检测
     * @return 录音时长
     */
    final int stopRecord(final boolean isPermissionTest) {
        // Both ticks are cancelled before the recording check, so a call made while nothing is
        // recording still halts the countdown and bar loops.
        try {
            countdownHandler.removeCallbacks(countdownTask);
            decibelHandler.removeCallbacks(decibelTask);
            if (!this.recording) {
                return 0;
            }
            try {
                // release() runs in finally, so the recorder is freed even if stop() throws; that
                // exception then reaches the outer catch with recording still true.
                this.recorder.stop();
            } finally {
                this.recorder.release();
            }
            this.recording = false;
        } catch (final Exception e) {
            // Probe failures are only logged; failures of a real recording are also shown to the
            // user.
            if (isPermissionTest) {
                WidgetLoger.e("AudioRecorderView", "监控不处理异常，初始语音权限检测关闭");
            } else {
                WidgetLoger.e("AudioRecorderView", "录音异常关闭");
                fragment.showInitError(e);

            }
        }
        // Cleared on every path that gets past the not-recording check, including failures.
        this.recorder = null;
        // Elapsed seconds are the start value minus the seconds left: a start of 60 with countdown
        // 45 gives 15. A probe schedules no ticks, so it normally gives 0.
        return Integer.valueOf(getResources().getString(
                R.string.soft_countdown_from))
                - this.countdown;
    }

    /**
     * 倒计时定时任务，如果剩余时间小于10秒，则显示倒计时数字
     */
    final void tickCountdown() {
        // Called once per second by CountdownTickTask. With a start of 60, the digits 9 down to 0
        // appear, and the tick that takes the count to -1 calls stop().
        countdown--;
        if (countdown > -1) {
            // counterButton is null before the first showPopup; the two layouts are assigned
            // together with it, so this check covers them too.
            if (countdown < 10 && this.counterButton != null) {
                this.counterButton.setAlpha(1);
                cancelLayout.setAlpha(0);
                imageLayout.setAlpha(0);
                this.counterButton.setText(String.valueOf(this.countdown));
            }
        } else {
            stop();
        }

    }

    /**
     * 每秒调用一次倒计时定时任务
     */
    final void scheduleCountdown() {
        // A one-shot post; the loop repeats because CountdownTickTask calls this again after every
        // tick.
        this.countdownHandler.postDelayed(this.countdownTask, 1000);
    }

    /**
     * Not driven by real audio: the level cycles 2, 4, 6, 8, 0 and repeats, one step per 300 ms
     * tick.
     */
    final void updateDecibel() {
        if (decibelLevel < 8) {
            decibelLevel = decibelLevel + 2;
        } else {
            decibelLevel = 0;
        }
        // The unchecked cast holds because showPopup installs a DecibelAdapter2, which is an
        // ArrayAdapter<String>.
        final ArrayAdapter<String> adapter = (ArrayAdapter<String>) decibelList
                .getAdapter();
        // Removes every label that can be present ("1" to "10", and remove skips missing ones) to
        // empty the list, which is then refilled with "1" up to the level.
        for (int i = 1; i < 11; i++) {
            adapter.remove(i + "");
        }
        for (int i = 0; i < decibelLevel; i++) {
            adapter.add((i + 1) + "");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 每0.3秒调用一次语音大小定时任务
     */
    final void scheduleDecibel() {
        // Same self-re-posting pattern as scheduleCountdown, repeated by DecibelTask2 every 300
        // ms.
        this.decibelHandler.postDelayed(this.decibelTask, 300);
    }
}
