/*
 * Drives the assistant panel inside AssistantHost with touch events on its speak button while the
 * microphone plays a tone, then checks the order of the host's callbacks. setUp grants the record
 * permission and installs the tone before the screen is built, so recognition has audio from the
 * first touch. tearDown destroys the screen and removes the tone source so no later test inherits
 * either. waitFor polls until a condition holds, and called matches recorded calls by prefix.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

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

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.Backend;

/** The assistant's input panel: voice questions (typed ones and quick topics: IntelligentAnswerPartyActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class SoftInputMethodFragmentForIATest {

    org.robolectric.android.controller.ActivityController<AssistantHost> screen;
    AssistantHost host;
    SoftInputMethodFragmentForIA panel;

    @Before
    public void setUp() {
        Backend.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PhotoHelperTest.microphoneTone();
        screen = Robolectric.buildActivity(AssistantHost.class).setup();
        host = screen.get();
        // The fragment that addFragment placed is the first in the manager's list.
        panel = (SoftInputMethodFragmentForIA) host.getSupportFragmentManager().getFragments().get(0);
    }

    @After
    public void tearDown() {
        // leaving the screen stops any recognition still listening
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAudioRecord.clearSource();
    }

    boolean waitFor(Callable<Boolean> done) throws Exception {
        // Polls at most 200 times, each time running posted main-looper work and then sleeping 50
        // ms: about ten seconds of real time in all. The final call decides the result, so a
        // condition met on the last pass still counts.
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.call();
    }

    boolean called(String prefix) {
        // Holds the list's lock while iterating, as a synchronized list requires, since callbacks
        // can append in the meantime.
        synchronized (host.calls) {
            for (String call : host.calls) {
                if (call.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aHeldVoiceQuestionIsRecognisedAndFinishedAfterRelease() throws Exception {
        View speak = panel.getView().findViewById(R.id.audioBtn);
        // Pressing at y 300 starts voice input. The test then waits until a recognised "语音" text
        // has reached the host.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        assertTrue(waitFor(() -> called("appendVoiceText:语音")));
        // Slides up to y 200 and back to 300 while still pressed, then lifts at 300. The held
        // callback must come before the hold-end one.
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 200, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300, 0));
        speak.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 300, 0));
        assertTrue(called("onVoiceButtonReleased"));
        // the recognition stops a second later; its last answer ends the sentence
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The last recorded call must be an appendVoiceText whose flag is 0, the finished result.
        assertTrue(host.calls.toString(), waitFor(() -> called("appendVoiceText:语音") && host.calls.get(host.calls.size() - 1).endsWith(":0")));
        assertEquals("onVoiceInputStart", host.calls.get(0));
        assertTrue(host.calls.indexOf("onVoiceButtonHeld") < host.calls.indexOf("onVoiceButtonHoldEnd"));
    }
}
