/*
 * Runs the same press-to-talk session with android.media.MediaRecorder, saving microphone audio as
 * 3GPP with AMR narrowband to a timestamped file in the media cache folder. recording() shows the
 * full-screen popup and starts the recorder. A one-second countdown loop and a 200 ms level-meter
 * loop then run on Handlers, and the meter turns getMaxAmplitude() into at most ten bars. The
 * recorder itself is capped at the countdown length and 1 MiB; when the duration cap fires, the
 * info listener ends the session through afterRecord(false). A non-null recorder marks recording,
 * and releaseAudio() clears it after stop and release.
 */
package com.library.android.widget.view.inputMethod.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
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
import com.library.android.widget.view.inputMethod.fragment.SoftInputMethodFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MediaRecorderView extends View {


    /**
     * Non-null from allocateAudio() until releaseAudio(); isRecording() tests only this.
     */
    private MediaRecorder recorder = null;

    private PopupWindow audioPopWindow;
    private Button audioImageCounter = null;
    private LinearLayout audioImageCancel = null;
    private LinearLayout audioImageLayout = null;
    private TextView releaseUpToCancel;
    private ListView decibelProgressBar = null;
    /**
     * Set by an upward slide and read by afterRecord(true) to discard the take.
     */
    private boolean upToCancel = false;
    /**
     * Seconds left, reset from R.string.soft_countdown_from at each start; elapsed time is that
     * start value minus this field.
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

    public MediaRecorderView(SoftInputMethodFragment fragment) {
        super(fragment.getBasicActivity());
        this.fragment = fragment;
        activity = fragment.getBasicActivity();
    }

    /**
     * Probe mode: starts the recorder without popup or timers and releases it 200 ms later.
     */
    public void audioPermission() {
        allocateAudio(true);
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public String recording() {
        upToCancel = false;
        showAudioPopupWindow();
        return allocateAudio(false);
    }

    /**
     * If the countdown resource holds N and seven ticks ran, the result is 7. A gesture release
     * returns 0 when the user slid up or under one second passed; the max-duration path reports
     * the full countdown to the fragment.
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
     * Needs the popup views from recording(). With more than ten seconds left, the cancel image
     * replaces the normal layout; below ten, the countdown digits keep the display.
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
        // The views are inflated again on every call, so the fields track the latest popup.
        View audioView = layoutInflater.inflate(R.layout.popwin_soft_audio, null);
        audioImageCounter = (Button) audioView.findViewById(R.id.audioImageCounter);
        audioImageCancel = (LinearLayout) audioView.findViewById(R.id.audioImageCancel);
        audioImageLayout = (LinearLayout) audioView.findViewById(R.id.audioImageLayout);
        releaseUpToCancel = (TextView) audioView.findViewById(R.id.releaseUpToCancel);
        decibelProgressBar = (ListView) audioView.findViewById(R.id.decibelProgressBar);
        DecibelAdapter decibelAdapter = new DecibelAdapter(fragment.getBasicActivity(), 0, new ArrayList<String>());
        decibelProgressBar.setAdapter(decibelAdapter);
        audioPopWindow = new PopupWindow(audioView);
        audioPopWindow.setFocusable(true);
        // Full-screen, focusable and closed to outside touches while recording.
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
        // An active recorder is released first, so only one MediaRecorder is held at a time.
        if (isRecording()) {
            releaseAudio(check);
        }
        sixtyCountdown = Integer.valueOf(getResources().getString(R.string.soft_countdown_from));
        recorder = new MediaRecorder();
        // MediaRecorder expects this order: source, output format, encoder, output file, then
        // prepare() and start().
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        File mediaFloder = WidgetFileUtils.getOwnCacheDirectory(activity, ConfigProperties.MEDIAS_DIR);
        StringBuilder path = new StringBuilder(mediaFloder.getAbsolutePath());
        path.append("/").append(new Date().getTime()).append(".mp3");
        recorder.setOutputFile(path.toString());

        // The cap matches the countdown; for example, a countdown of 30 gives 30000 ms, after
        // which OnInfoListener ends the session.
        recorder.setMaxDuration(sixtyCountdown * 1000);
        // 1024 * 1024 = 1048576 bytes.
        recorder.setMaxFileSize(1024 * 1024);
        recorder.setOnInfoListener(new OnInfoListener());

        try {
            recorder.prepare();
            recorder.start();
            // In probe mode it returns null before any timer starts, and a new Handler releases
            // the recorder after 200 ms.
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
        } catch (IllegalStateException e) {
            WidgetLoger.e("AudioRecorderView", "开始录音异常IllegalStateException");
            fragment.audioRecordException(e);
        } catch (IOException e) {
            WidgetLoger.e("AudioRecorderView", "开始录音异常IOException");
            fragment.audioRecordException(e);
        }
        // The path is returned even when starting failed.
        return path.toString();
    }

    final int releaseAudio(boolean check) {
        try {
            // Queued ticks of both loops are dropped before the recorder is stopped.
            secondHandler.removeCallbacks(secondRunnable);
            decibelHandler.removeCallbacks(decibeRunnable);
            if (recorder != null) {
                try {
                    recorder.stop();
                } finally {
                    // release() in finally frees the recorder even when stop() throws; that
                    // exception reaches the fragment only outside probe mode.
                    recorder.release();
                }
            }
        } catch (Exception e) {
            if (check) {
                WidgetLoger.e("AudioRecorderView", "监控不处理异常，初始语音权限检测关闭");
            } else {
                WidgetLoger.e("AudioRecorderView", "录音异常关闭");
                fragment.audioRecordException(e);
            }
        }
        // The recorder is cleared even after a failed stop, so isRecording() turns false.
        recorder = null;
        // Elapsed whole seconds: the start value minus the seconds remaining.
        return Integer.valueOf(getResources().getString(R.string.soft_countdown_from)) - sixtyCountdown;
    }

    private final Handler secondHandler = new Handler();
    /**
     * Repeats itself: counts down, then posts itself again 1000 ms later.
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
            // Below ten seconds the digits button alone is visible and shows the remaining count;
            // the null check covers ticks before the popup exists.
            if (sixtyCountdown < 10) {
                if (audioImageCounter != null) {
                    audioImageCounter.setAlpha(1.0f);
                    audioImageCancel.setAlpha(0.0f);
                    audioImageLayout.setAlpha(0.0f);
                    audioImageCounter.setText(String.valueOf(sixtyCountdown));
                }
            }
        } else {
            // Below zero, queued countdown and meter posts are removed.
            secondHandler.removeCallbacks(secondRunnable);
            decibelHandler.removeCallbacks(decibeRunnable);
        }
    }

    final void updateRecordTime() {
        secondHandler.postDelayed(secondRunnable, 1000);
    }

    private final Handler decibelHandler = new Handler();
    /**
     * Meter loop: redraw, then post again 200 ms later.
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
        // The labels "1" to "10" are cleared before "1" to "n" are added; a negative level adds
        // nothing.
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
            // A new bar row is inflated for each item, so only the item count shapes the meter.
            convertView = fragment.getBasicActivity().getLayoutInflater().inflate(R.layout.adapter_soft_audio_decibel, null);
            return convertView;
        }

    }

    private long decibelToNumber10() {
        long number10 = 0;
        if (isRecording()) {
            //按声压计算分贝：
            double maxAmplitude = recorder.getMaxAmplitude() / 1d;
            double db = 0;// 分贝
            // Amplitudes of 0 or 1 leave db at 0, which keeps log10 away from 0.
            if (maxAmplitude > 1) {
                db = 20 * Math.log10(maxAmplitude);
            }
            WidgetLoger.i("Developers", "分贝值换算后：" + db);

            // Integer steps of ten decibels, minus four. For example, amplitude 10000 gives 80 dB,
            // so 80 / 10 − 4 = 4 bars; 32767 gives about 90.3, which rounds to 90, giving 5 bars;
            // silence gives −4, which draws nothing.
            number10 = Math.round(db) / 10 - 4;
            // The cap matches the ten labels that refreshMicDecibelView() removes.
            if (number10 > 10) {
                number10 = 10;
            }
        }
        return number10;
    }


    class OnInfoListener implements MediaRecorder.OnInfoListener {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            switch (what) {
                // Only the duration cap is handled. afterRecord(false) stops the recorder, hides
                // the popup and reports the full countdown to the fragment.
                case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                    afterRecord(false);
                    break;
            }
        }
    }

}
