/*
 * Exercises the case-chat panel inside PanelHost: holding a button to record a voice message,
 * speech typed into the panel's text box, transcribing a received recording, and the tool buttons
 * with their icons. Touches are dispatched straight to the panel's views. The main looper is
 * advanced by hand, either through simulated time with idle or through waitFor's real-time
 * polling. Two tests swap in a silent recognizer and feed results with onSuccess, so the
 * text-merging rules can be checked without audio.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.image.PhotoHelperTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Backend;

/** The case-chat input panel: voice messages, speech to text, transcription and tools. */
@RunWith(RobolectricTestRunner.class)
public class SoftInputMethodFragmentTest {

    org.robolectric.android.controller.ActivityController<PanelHost> screen;
    PanelHost host;
    SoftInputMethodFragment panel;

    @Before
    public void setUp() {
        Backend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PhotoHelperTest.microphoneTone();
        screen = Robolectric.buildActivity(PanelHost.class).setup();
        host = screen.get();
        panel = (SoftInputMethodFragment) host.getSupportFragmentManager().getFragments().get(0);
        // Runs the main-looper tasks that fall due within 300 ms, so each test starts with
        // whatever the panel posted in that span already done.
        idle(Duration.ofMillis(300));
    }

    @After
    public void tearDown() {
        // leaving the screen stops any recognition still listening
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAudioRecord.clearSource();
    }

    void idle(Duration d) {
        // Advances the main looper's clock by d and runs each task that falls due, without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.call();
    }

    View view(int id) {
        return panel.getView().findViewById(id);
    }

    static void touch(View v, int action, float y) {
        // Each event gets the current uptime and x 10; only the action and y vary. A y of 200
        // against a press at 300 is what the tests treat as sliding up.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    List<String> calls(String prefix) {
        // Copies matching entries under the list's lock, so the caller gets a snapshot that later
        // callbacks don't change.
        List<String> found = new ArrayList<String>();
        synchronized (host.calls) {
            for (String call : host.calls) {
                if (call.startsWith(prefix)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    @Test
    public void theCountdownsEndSendsTheRecordingOnce() throws Exception {
        view(R.id.changeAudioBtn).performClick();
        View record = view(R.id.audioBtn);
        touch(record, MotionEvent.ACTION_DOWN, 300);
        // Advances simulated time one second at a time, up to 120 seconds, until the recording
        // ends by itself. The release afterwards must not send a second recording, and the
        // recorded length reads 60.
        for (int i = 0; i < 120 && calls("onVoiceRecordEnd").isEmpty(); i++) {
            idle(Duration.ofSeconds(1));
        }
        touch(record, MotionEvent.ACTION_UP, 300);
        assertEquals("[onVoiceRecordEnd:60]", calls("onVoiceRecordEnd").toString());
    }

    @Test
    public void slidingUpCancelsAndSlidingBackKeepsTheRecording() throws Exception {
        view(R.id.changeAudioBtn).performClick();
        View record = view(R.id.audioBtn);
        touch(record, MotionEvent.ACTION_DOWN, 300);
        idle(Duration.ofSeconds(2));
        // Moving to y 200, above the press at 300, and releasing there cancels: one cancel and no
        // end.
        touch(record, MotionEvent.ACTION_MOVE, 200);
        touch(record, MotionEvent.ACTION_UP, 200);
        assertEquals(1, calls("cancelVoiceRecord").size());
        assertTrue(calls("onVoiceRecordEnd").isEmpty());

        touch(record, MotionEvent.ACTION_DOWN, 300);
        idle(Duration.ofSeconds(5));
        // This time the finger returns to 300 before release, so the recording is sent once and
        // the earlier cancel count stays at 1.
        touch(record, MotionEvent.ACTION_MOVE, 200);
        touch(record, MotionEvent.ACTION_MOVE, 300);
        touch(record, MotionEvent.ACTION_UP, 300);
        assertEquals(1, calls("onVoiceRecordEnd:").size());
        assertEquals(1, calls("cancelVoiceRecord").size());
    }

    @Test
    public void heldSpeechIsTypedIntoThePanelAndSent() throws Exception {
        // This button opens the speech-to-text layout, where held speech is written into
        // audioContentET.
        view(R.id.audioIB).performClick();
        assertEquals(View.VISIBLE, view(R.id.audioTextLayout).getVisibility());
        final EditText text = (EditText) view(R.id.audioContentET);
        View speak = view(R.id.audioButton);
        touch(speak, MotionEvent.ACTION_DOWN, 300);
        assertTrue(waitFor(() -> text.getText().toString().startsWith("语音")));
        touch(speak, MotionEvent.ACTION_UP, 300);
        // After release, a short idle and 1.5 s of real time let recognition finish. A second idle
        // then applies its last result to the text box.
        idle(Duration.ofMillis(10));
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        String said = text.getText().toString();
        // The final text is "语音", a number with one decimal place, then "秒", as in "语音1.5秒".
        assertTrue(said, said.matches("语音\\d+\\.\\d秒"));
        view(R.id.audioSendButton).performClick();
        assertEquals("[sendTextMessage:" + said + "]", calls("sendTextMessage").toString());
        assertEquals("", text.getText().toString());
    }

    @Test
    public void aReceivedVoiceMessageIsTranscribed() throws Exception {
        File pcm = new File(RuntimeEnvironment.getApplication().getCacheDir(), "received.pcm");
        FileOutputStream out = new FileOutputStream(pcm);
        // 16000 samples a second, times 2 bytes, times 1.5 s, gives 48000 bytes. Each 16-bit
        // sample of amplitude 8000 is stored low byte first.
        byte[] tone = new byte[16000 * 2 * 3 / 2];
        for (int i = 0; i < tone.length / 2; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            tone[2 * i] = (byte) s;
            tone[2 * i + 1] = (byte) (s >> 8);
        }
        out.write(tone);
        out.close();
        panel.setSpeechMessage(pcm.getPath());
        // The transcription must show up exactly once, as a playback update reporting the 1.5 s
        // length with 0 as its last argument.
        assertTrue(host.calls.toString(), waitFor(() -> calls("showPlaybackUpdate:语音1.5秒:0").size() == 1));
    }

    @Test
    public void interimResultsAreReplacedAndFinishedSentencesKept() {
        EditText text = listenWithoutRecognition();
        // A result flagged 1 replaces the pending interim text, so "一" then "一二" leave "一二". A
        // result flagged 0 is kept, so the later "四" goes after "一二三。".
        panel.onSuccess("一", 1);
        panel.onSuccess("一二", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一二", text.getText().toString());
        panel.onSuccess("一二三。", 0);
        panel.onSuccess("四", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一二三。四", text.getText().toString());
        // a service failure while listening is told to the host; other codes are not
        panel.onFailed(302, "vocabulary");
        assertTrue(calls("onUiRefresh").isEmpty());
        panel.onFailed(201, "service");
        assertEquals(1, calls("onUiRefresh").size());
    }

    @Test
    public void toolButtonsReachTheHostAndNoticesLightTheirIcons() {
        // The prefix "on" matches every recorded name that starts with it. A count of three
        // therefore also means setup recorded no such call.
        view(R.id.dzsdFileIB).performClick();
        view(R.id.legalCostsIB).performClick();
        view(R.id.wsyjIB).performClick();
        assertEquals(3, calls("on").size());
        // updateToolIcon(1, 1) gives the dzsd button its active drawable, and updateToolIcon(2, 0)
        // leaves the legal-costs button on icon_ssf, as the resource ids kept by the shadows show.
        panel.updateToolIcon(1, 1);
        panel.updateToolIcon(2, 0);
        assertEquals(R.drawable.icon_dzsd_active, shadowOf(view(R.id.dzsdFileIB).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.icon_ssf, shadowOf(view(R.id.legalCostsIB).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aResultAfterTheTextWasCancelledStartsTheTextAfresh() {
        EditText text = listenWithoutRecognition();
        panel.onSuccess("一二三。", 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一二三。", text.getText().toString());
        // Cancelling clears the box. The next interim result must then start new text rather than
        // bring back "一二三。".
        view(R.id.audioCancelButton).performClick();
        assertEquals("", text.getText().toString());
        panel.onSuccess("四", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("四", text.getText().toString());
    }

    /** Opens the voice text and listens; results come as the SDK hands them over, without a live recognition beside them. */
    private EditText listenWithoutRecognition() {
        view(R.id.audioIB).performClick();
        // Set before startListening, so listening begins with no microphone work and results come
        // only from the test's onSuccess calls.
        panel.speechSession.recognizer = new com.zennotec.asr_sdk.listener.IASRSDK() {
            @Override public void startListener() { }
            @Override public void stopListener() { }
            @Override public void setHotWords(java.util.Collection<String> hotWords) { }
            @Override public void recordListener(String recordPath) { }
        };
        panel.speechSession.startListening();
        return (EditText) view(R.id.audioContentET);
    }
}
