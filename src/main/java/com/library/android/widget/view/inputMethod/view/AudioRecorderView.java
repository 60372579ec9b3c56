/*
 * Runs a press-to-talk voice recording session on top of AudioRecorder2Mp3Util, with a .raw
 * capture path and an .mp3 target in the media cache folder. recording() shows a full-screen popup
 * and starts capture. Two Handler loops then run: one ticks a seconds countdown every 1000 ms, the
 * other redraws a level meter every 200 ms. upToCancel() and downToContinue() switch the cancel
 * state and its visuals, and afterRecord() or cancelAudioRecoder() stops both loops, releases the
 * recorder and dismisses the popup. audioPermission() is a short probe that starts capture with no
 * popup and releases it 200 ms later.
 */
package com.library.android.widget.view.inputMethod.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.android.widget.R;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetActivityUtils;
import com.library.android.widget.view.inputMethod.fragment.AudioRecorder2Mp3Util;
import com.library.android.widget.view.inputMethod.fragment.SoftInputMethodFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 录音
 */
public class AudioRecorderView extends View {

    /**
     * Set only after startRecording() succeeds and cleared by releaseAudio(); decibelToNumber10()
     * reads util only while this holds.
     */
    private boolean isRecording = false;
    /**
     * Set by an upward slide and read by afterRecord(true) to discard the take; recording() clears
     * it for each new session.
     */
    private boolean upToCancel = false;
    private PopupWindow audioPopWindow;
    private Button audioImageCounter = null;
    private LinearLayout audioImageCancel = null;
    private LinearLayout audioImageLayout = null;
    private TextView releaseUpToCancel;
    private ListView decibelProgressBar = null;

    /**
     * Seconds left. It is reset from R.string.soft_countdown_from at each start and decremented
     * once per tick, and elapsed time is that start value minus this field.
     */
    private int sixtyCountdown = 0;

    private int strengthOfSliding = 10;

    private BasicActivity activity;

    public int getStrengthOfSliding() {
        return strengthOfSliding;
    }

    public void setStrengthOfSliding(int strengthOfSliding) {
        this.strengthOfSliding = strengthOfSliding;
    }

    SoftInputMethodFragment fragment;

    /**
     * The fragment's activity serves as context and is used for inflating and screen sizing; the
     * fragment receives result, cancel and error callbacks.
     */
    public AudioRecorderView(SoftInputMethodFragment fragment) {
        super(fragment.getBasicActivity());
        this.fragment = fragment;
        activity = fragment.getBasicActivity();
    }

    /**
     * Probe mode: allocateAudio(true) starts capture without popup or timers and schedules its own
     * release.
     */
    public void audioPermission() {
        allocateAudio(true);
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Returns the .raw path built by allocateAudio(), even when starting failed and the error went
     * to the fragment.
     */
    public String recording() {
        upToCancel = false;
        showAudioPopupWindow();
        return allocateAudio(false);
    }

    /**
     * If the countdown resource holds N and seven ticks ran, releaseAudio() yields 7. A gesture
     * release returns that unless the user slid up or under one second passed, in which case it
     * returns 0 to mean discard. A non-gesture call instead reports the full countdown value to
     * the fragment.
     */
    public int afterRecord(boolean isGesture) {
        int recodeTime = releaseAudio(false);
        hideAudioPopupWindow();
        //关闭一切操作
        if (isGesture) {
            if (upToCancel) {
                return 0;
            }
            if (recodeTime < 1) {
                return 0;
            }
        } else {
            fragment.sendAfterRecord(Integer.valueOf(getResources().getString(R.string.soft_countdown_from)));
        }
        return recodeTime;
    }

    /**
     * The elapsed count is ignored here; only the cancel callback reaches the fragment.
     */
    public void cancelAudioRecoder() {
        releaseAudio(false);
        hideAudioPopupWindow();
        fragment.sendCancelRecord();
    }

    /**
     * Needs the popup views that recording() inflates. With more than ten seconds left, the cancel
     * image replaces the normal layout; below ten, the countdown digits keep the display.
     */
    public void upToCancel() {
        if (sixtyCountdown > 10) {
            audioImageLayout.setAlpha(0.0f);
            audioImageCancel.setAlpha(1.0f);
        }
        releaseUpToCancel.setVisibility(View.VISIBLE);
        upToCancel = true;
    }

    public void downToContinue() {
        upToCancel = false;
        releaseUpToCancel.setVisibility(View.GONE);
        if (sixtyCountdown > 10) {
            audioImageLayout.setAlpha(1.0f);
            audioImageCancel.setAlpha(0.0f);
        }
    }

    @SuppressLint("InflateParams")
    private void showAudioPopupWindow() {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The views are inflated again on every call, so the widget fields always point at the
        // latest popup.
        View audioView = layoutInflater.inflate(R.layout.popwin_soft_audio, null);
        audioImageCounter = (Button) audioView.findViewById(R.id.audioImageCounter);
        audioImageCancel = (LinearLayout) audioView.findViewById(R.id.audioImageCancel);
        audioImageLayout = (LinearLayout) audioView.findViewById(R.id.audioImageLayout);
        releaseUpToCancel = (TextView) audioView.findViewById(R.id.releaseUpToCancel);
        decibelProgressBar = (ListView) audioView.findViewById(R.id.decibelProgressBar);
        // The adapter starts empty; the meter shows one row per item, so only the item count
        // matters.
        DecibelAdapter decibelAdapter = new DecibelAdapter(fragment.getBasicActivity(), 0, new ArrayList<String>());
        decibelProgressBar.setAdapter(decibelAdapter);
        audioPopWindow = new PopupWindow(audioView);
        audioPopWindow.setFocusable(true);
        // Full-screen, focusable and closed to outside touches, so the popup covers the activity
        // while recording.
        audioPopWindow.setWidth(WidgetActivityUtils.getScreenWidth(activity));
        audioPopWindow.setHeight(WidgetActivityUtils.getScreenHeight(activity));
        audioPopWindow.setOutsideTouchable(false);
        audioPopWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    private void hideAudioPopupWindow() {
        if (audioPopWindow != null) {
            audioPopWindow.dismiss();
        }
    }


    private String allocateAudio(boolean check) {
        // An ongoing capture is released first, so a second start does not leave the earlier
        // recorder open.
        if (isRecording()) {
            releaseAudio(check);
        }
        sixtyCountdown = Integer.valueOf(getResources().getString(R.string.soft_countdown_from));
        File mediaFloder = WidgetFileUtils.getOwnCacheDirectory(activity, ConfigProperties.MEDIAS_DIR);
        StringBuilder rawPath = new StringBuilder(mediaFloder.getAbsolutePath());
        rawPath.append("/").append(new Date().getTime()).append(".raw");
        StringBuilder path = new StringBuilder(mediaFloder.getAbsolutePath());
        path.append("/").append(new Date().getTime()).append(".mp3");

        try {
            util = new AudioRecorder2Mp3Util(null, rawPath.toString(), path.toString());
            util.startRecording();
            isRecording = true;
            // In probe mode it returns null before the countdown and meter loops start, and a new
            // Handler schedules the release 200 ms later.
            if (check) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WidgetLoger.i("AudioRecorderView", "检测录音权限！hanler延迟200ms关闭");
                        releaseAudio(check);
                    }
                }, 200);
                return null;
            }
            updateRecordTime();
            updateMicStatus();
        } catch (Exception e) {
            WidgetLoger.e("AudioRecorderView", "开始录音异常Exception");
            fragment.audioRecordException(e);
        }
        return rawPath.toString();
    }

    AudioRecorder2Mp3Util util;

    final int releaseAudio(boolean check) {
        try {
            // Queued ticks of both loops are dropped first, even when nothing is recording, so no
            // stale tick redraws after release.
            secondHandler.removeCallbacks(secondRunnable);
            decibelHandler.removeCallbacks(decibeRunnable);
            if (!isRecording) {
                return 0;
            }
            try {
                // close() runs in finally even if stopRecording() throws; the outer catch logs it
                // and reports to the fragment only outside probe mode.
                util.stopRecording();
            } finally {
                util.close();
            }
            isRecording = false;
        } catch (Exception e) {
            if (check) {
                WidgetLoger.e("AudioRecorderView", "监控不处理异常，初始语音权限检测关闭");
            } else {
                WidgetLoger.e("AudioRecorderView", "录音异常关闭");
                fragment.audioRecordException(e);
            }
        }
        util = null;
        // Elapsed whole seconds: the start value minus the seconds remaining.
        return Integer.valueOf(getResources().getString(R.string.soft_countdown_from)) - sixtyCountdown;
    }


    private final Handler secondHandler = new Handler();
    /**
     * Repeats itself: each run updates the countdown, then posts itself again 1000 ms later
     * through updateRecordTime().
     */
    private Runnable secondRunnable = new Runnable() {
        public void run() {
            refreshCountdownView();
            updateRecordTime();
        }
    };

    final void refreshCountdownView() {
        --sixtyCountdown;
        if (sixtyCountdown > -1) {
            // Below ten seconds the digits button becomes the only visible element and shows 9, 8,
            // … 0; the null check covers ticks before any popup exists.
            if (sixtyCountdown < 10) {
                if (audioImageCounter != null) {
                    audioImageCounter.setAlpha(1.0f);
                    audioImageCancel.setAlpha(0.0f);
                    audioImageLayout.setAlpha(0.0f);
                    audioImageCounter.setText(String.valueOf(sixtyCountdown));
                }
            }
        } else {
            // Once the count falls below zero, queued countdown and meter posts are removed.
            secondHandler.removeCallbacks(secondRunnable);
            decibelHandler.removeCallbacks(decibeRunnable);
        }
    }

    final void updateRecordTime() {
        secondHandler.postDelayed(secondRunnable, 1000);
    }

    private final Handler decibelHandler = new Handler();
    /**
     * Meter loop: redraw, then post again 200 ms later through updateMicStatus().
     */
    private Runnable decibeRunnable = new Runnable() {
        public void run() {
            refreshMicDecibelView();
            updateMicStatus();
        }
    };

    final void refreshMicDecibelView() {
        long decibelNumber10 = decibelToNumber10();
        ArrayAdapter<String> decibelAdapter = (ArrayAdapter<String>) decibelProgressBar.getAdapter();
        // The labels "1" to "10" are removed before "1" to "n" are added, so a level of 4 leaves
        // exactly four rows.
        for (int i = 1; i < 11; i++) {
            decibelAdapter.remove("" + i);
        }
        for (int i = 0; i < (int) decibelNumber10; i++) {
            decibelAdapter.add("" + (i + 1));
        }
        decibelAdapter.notifyDataSetChanged();
    }

    final void updateMicStatus() {
        decibelHandler.postDelayed(decibeRunnable, 200);
    }

    class DecibelAdapter extends ArrayAdapter<String> {

        public DecibelAdapter(Context context, int resource, List objects) {
            super(context, resource, objects);
        }

        @Override
        @SuppressLint({"ViewHolder", "InflateParams"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new bar row is inflated each time, whatever convertView or the item text is, so
            // the meter height follows the item count alone.
            convertView = fragment.getBasicActivity().getLayoutInflater().inflate(R.layout.adapter_soft_audio_decibel, null);
            return convertView;
        }

    }

    private long decibelToNumber10() {
        // Returns 0 when idle, which empties the meter.
        return isRecording() ? util.getDecibelNumber() : 0L;
    }

}
