/*
 * Records voice clips for SoftInputMethodFragment. startRecordingWithPopup shows a full-screen
 * popup, starts an AudioRecorder on timestamped .raw and .pcm files and runs two handler loops: a
 * one-second countdown and a 400 ms level-bar refresh. Callers end with finishRecording(true) or
 * cancelRecording, or the countdown runs out and finishes the clip itself. releaseRecorder stops
 * both loops and frees the recorder, and probeRecordPermission records without a popup for 200 ms.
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
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputMethodFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * 自定义声音录制条
 */
public class AudioRecorderView2 extends View {

    /**
     * True from a successful recorder start until release; CountdownTask reposts itself only while
     * it holds.
     */
    private boolean recording = false;
    /**
     * Set by showCancelHint, cleared by hideCancelHint and each popup start; makes
     * finishRecording(true) return 0.
     */
    private boolean cancelled = false;
    private PopupWindow popup;
    private Button counterView = null;
    private LinearLayout cancelLayout = null;
    private LinearLayout imageLayout = null;
    private ListView decibelList = null;
    private TextView tipText;
    /**
     * Seconds left, reset from soft_countdown_from on every start and lowered once per tick.
     */
    private int countdown = 0;
    private int strengthOfSliding = 10;

    final private Handler handler = new Handler();


    private Runnable countdownTask = new CountdownTask(this);

    final private Handler decibelHandler = new Handler();

    private Runnable decibelTask = new DecibelTask(this);
    private AudioRecorder recorder;

    SoftInputMethodFragment fragment;
    private BasicActivity activity;

    public AudioRecorderView2(SoftInputMethodFragment fragment) {
        super(fragment.getBasicActivity());
        this.fragment = fragment;
        activity = this.fragment.getBasicActivity();
    }

    /**
     * 获取上滑取消的强度幅度
     */
    public int getStrengthOfSliding() {
        return strengthOfSliding;
    }

    /**
     * 设置上滑取消的强度幅度
     */
    public void setStrengthOfSliding(int strengthOfSliding) {
        this.strengthOfSliding = strengthOfSliding;
    }

    /**
     * 开始录音，检测录音权限，检测出异常就关闭
     */
    public void probeRecordPermission() {
        // No popup or tick loop is started; StopRecordTask releases this short recording after 200
        // ms and release errors are only logged.
        startRecord(true);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * 长按开始录音 直到用户主动点击录音结束,录音期间，会有弹出界面
     *
     * @return 录音文件路径
     */
    public String startRecordingWithPopup() {
        // Reset before showing so a cancel hint from an earlier clip does not zero this one.
        cancelled = false;
        showPopup();
        // The .raw path comes back even when starting failed, after onAudioError has been called.
        return startRecord(false);
    }

    /**
     * 结束录音，关闭popwindow 语音框
     *
     * @param save 为true时，已取消或录音时长小于1秒则返回0
     * @return 录音时长
     */
    public int finishRecording(boolean save) {
        int len = releaseRecorder(false);
        dismissPopup();

        if (save) {
            // A cancel hint at release or a length under one second gives 0.
            if (cancelled || len < 1) {
                return 0;
            }

        } else {
            // Reached when the countdown runs out; the fragment gets the full start value, parsed
            // by Integer.valueOf, which throws if the resource is not an integer.
            int movePage = Integer.valueOf(getResources().getString(R.string.soft_countdown_from));
            fragment.onRecordFinished(movePage);
        }

        return len;
    }

    public void cancelRecording() {
        releaseRecorder(false);
        dismissPopup();
        fragment.cancelRecording();
    }

    public void showCancelHint() {
        // Above 10 seconds left the image and cancel layers swap; in the last 10 the countdown
        // number stays in front. Needs the views bound by showPopup.
        if (countdown > 10) {
            imageLayout.setAlpha(0f);
            cancelLayout.setAlpha(1f);
        }
        tipText.setVisibility(View.VISIBLE);
        cancelled = true;
    }

    public void hideCancelHint() {
        cancelled = false;
        tipText.setVisibility(View.GONE);
        if (countdown > 10) {
            imageLayout.setAlpha(1f);
            cancelLayout.setAlpha(0f);
        }
    }

    @SuppressLint("InflateParams")
    private void showPopup() {
        // Each call inflates a new layout and popup and rebinds every view field; the level list
        // starts with an empty DecibelAdapter.
        LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupMenu = inflate.inflate(R.layout.popwin_soft_audio, null);
        counterView = (Button) popupMenu.findViewById(R.id.audioImageCounter);
        cancelLayout = (LinearLayout) popupMenu.findViewById(R.id.audioImageCancel);
        imageLayout = (LinearLayout) popupMenu.findViewById(R.id.audioImageLayout);
        this.tipText = (TextView) popupMenu.findViewById(R.id.releaseUpToCancel);
        this.decibelList = (ListView) popupMenu.findViewById(R.id.decibelProgressBar);
        DecibelAdapter adapter = new DecibelAdapter(AudioRecorderView2.this, fragment.getBasicActivity(), 0, new ArrayList<>());
        this.decibelList.setAdapter(adapter);
        popup = new PopupWindow(popupMenu);
        popup.setFocusable(true);
        popup.setWidth(WidgetActivityUtils.getScreenWidth(activity));
        popup.setHeight(WidgetActivityUtils.getScreenHeight(activity));
        popup.setOutsideTouchable(false);/*设置点击popwindow的外面popup不消失*/
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    private void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private String startRecord(boolean checkAudioPermission) {
        if (isRecording()) {
            releaseRecorder(checkAudioPermission);
        }
        countdown = Integer.valueOf(getResources().getString(R.string.soft_countdown_from));
        // Both file names use one timestamp, pairing the .raw and .pcm outputs; callers get the
        // .raw path.
        File dir = WidgetFileUtils.getOwnCacheDirectory(activity, ConfigProperties.MEDIAS_DIR);
        Date date = new Date();
        StringBuilder path = new StringBuilder(dir.getAbsolutePath());
        path.append("/").append(date.getTime()).append(".raw");
        StringBuilder path2 = new StringBuilder(dir.getAbsolutePath());
        path2.append("/").append(date.getTime()).append(".pcm");
        String recordingFile = path.toString();
        try {
            recorder = new AudioRecorder(recordingFile, path2.toString());
            recorder.start2(checkAudioPermission);
            recording = true;
            if (checkAudioPermission) {
                // Probe mode: release after 200 ms with the probe flag, so later errors are only
                // logged.
                new Handler().postDelayed(new StopRecordTask(this, checkAudioPermission), 200);
                return null;
            } else {
                scheduleTick();
                scheduleDecibel();
            }
        } catch (Exception e) {
            WidgetLoger.e("AudioRecorderView", "开始录音异常Exception");
            fragment.onAudioError(e);
        }
        return recordingFile;
    }

    final int releaseRecorder(boolean checkAudioPermission) {
        int len = 0;
        try {
            // Pending tasks are removed before the recording check, so both loops stop even when
            // nothing is recording.
            handler.removeCallbacks(countdownTask);
            decibelHandler.removeCallbacks(decibelTask);

            if (!recording) {
                return len;
            }
            // release sits in finally so the recorder is freed even when stop throws; that
            // exception then reaches the outer catch.
            try {
                recorder.stop();
            } finally {
                recorder.release();
            }
            recording = false;

        } catch (Exception e) {
            if (checkAudioPermission) {
                WidgetLoger.e("AudioRecorderView", "监控不处理异常，初始语音权限检测关闭");
            } else {
                WidgetLoger.e("AudioRecorderView", "录音异常关闭");
                fragment.onAudioError(e);
            }
        }
        recorder = null;
        int countFrom = Integer.valueOf(getResources().getString(R.string.soft_countdown_from));
        // If the countdown started at 60 and 12 ticks ran, countdown is 48 and the length is 12
        // seconds.
        len = countFrom - countdown;
        return len;
    }


    final void tickCountdown() {
        --countdown;
        // Ticks continue down to 0 inclusive; the tick that reaches -1 ends the recording and
        // reports it to the fragment.
        if (countdown > -1) {
            // For the last 10 seconds only the number shows; counterView is null until a popup
            // exists.
            if (countdown < 10 && counterView != null) {
                counterView.setAlpha(1f);
                cancelLayout.setAlpha(0f);
                imageLayout.setAlpha(0f);
                counterView.setText(String.valueOf(countdown));
            }

        } else {
            handler.removeCallbacks(countdownTask);
            decibelHandler.removeCallbacks(decibelTask);
            // 时间到：结束录音并发送
            finishRecording(false);
        }
    }

    final void scheduleTick() {
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * 更新动态声音分贝图
     */
    final void updateDecibel() {
        long recordedSeconds = getRecordedSeconds();
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) decibelList.getAdapter();
        // The list length follows the recorder's reading: "1" to "10" are removed, then "1" up to
        // the reading are added, so a reading of 4 gives four bars.
        for (int i = 1; i < 11; i++) {
            adapter.remove("" + i);
        }
        for (int i = 0; i < (int) recordedSeconds; i++) {
            adapter.add("" + (i + 1));
        }
        adapter.notifyDataSetChanged();
    }

    final void scheduleDecibel() {
        decibelHandler.postDelayed(decibelTask, 400);
    }

    private long getRecordedSeconds() {
        if (isRecording()) {
            // getVolume's value is used as a bar count; 0 when not recording, which empties the
            // list.
            return recorder.getVolume();
        }
        return 0;
    }

}
