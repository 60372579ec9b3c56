/*
 * Runs the speech SDK from ASRManager under Robolectric and records what its listener is told.
 * Every AudioRecord read is filled with a synthetic tone, so the SDK records sound without a
 * microphone. Callbacks land in two synchronized lists. Each test starts a microphone session, a
 * file session or a failing one. It then pumps the main looper until an expected entry shows up.
 * setUp gives each test a fresh config of type 1 and an empty AsrEndpoints vocabulary map, and
 * tearDown removes the audio source again.
 */
package com.zennotec.asr_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennotec.asr_sdk.bean.ConfigBean;
import com.zennotec.asr_sdk.listener.ASRListener;
import com.zennotec.asr_sdk.listener.IASRSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AsrEndpoints;
import standin.Backend;

/** The speech SDK against the stand-in speech server and vocabulary endpoints. */
@RunWith(RobolectricTestRunner.class)
public class AliInsideSdkTest {

    /**
     * Each entry is "sentenceStatus:text". The list is synchronized because callbacks may come
     * from SDK threads, and waitFor locks it while iterating, as a synchronizedList requires.
     */
    final List<String> results = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Status codes are kept in arrival order, and missingFileAndMissingConfigAreReported reads
     * them by index.
     */
    final List<Integer> failures = Collections.synchronizedList(new ArrayList<Integer>());
    final ASRListener listener = new ASRListener() {
        @Override
        public void checkSuccess(String taskId, String status) {
        }

        @Override
        public void onFailed(int statusCode, String errorMsg) {
            failures.add(statusCode);
        }

        @Override
        public void onSuccess(String text, int sentenceStatus) {
            // Putting the status first lets one prefix match both status and text start, so
            // "0:语音1.5秒" only matches a status-0 result.
            results.add(sentenceStatus + ":" + text);
        }
    };

    /** 16 kHz 16-bit little-endian PCM of a 440 Hz tone, as a microphone gives it. */
    static byte[] tone(int bytes) {
        // Each pair of bytes holds sample s = 8000·sin(2π·440·i/16000), low byte first. For i = 1,
        // s ≈ 8000·0.1719 ≈ 1375 (0x055F), stored as 0x5F then 0x05. An odd byte count leaves the
        // last byte zero.
        byte[] pcm = new byte[bytes];
        for (int i = 0; i < bytes / 2; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    /** Runs the main looper until the list holds an item starting with prefix (10 s at most). */
    static boolean waitFor(final List<?> list, final String prefix) throws Exception {
        return waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (list) {
                    for (Object o : list) {
                        if (String.valueOf(o).startsWith(prefix)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The loop runs at most 200 rounds of 50 ms, about 10 s. Each round idles the main looper
        // first, so callbacks posted to it get to run.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop, so a match that arrived during the
        // last sleep still counts.
        return condition.call();
    }

    @Before
    public void setUp() {
        Backend.get();
        // Clearing the map means no test inherits a vocabulary that an earlier test created on the
        // server side.
        AsrEndpoints.VOCABULARIES.clear();
        ConfigBean bean = new ConfigBean();
        bean.setContext(RuntimeEnvironment.getApplication());
        bean.setType(1);
        // The config is static in ASRManager and one test nulls it by reflection, so it is
        // installed again before every test.
        ASRManager.initConfig(bean);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                // Every read gets a fresh tone starting at phase zero and reports the full size,
                // so recording never sees silence or end of data.
                System.arraycopy(tone(size), 0, audioData, offset, size);
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // Without this, the tone source would stay installed for later tests in the same JVM.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void microphoneSpeechComesBackAsText() throws Exception {
        IASRSDK sdk = ASRManager.getInstance(listener);
        sdk.startListener();
        // While listening, a status-1 result starting with 语音 is expected. Only after stopListener
        // must a status-0 one arrive, and the result list is printed as the failure message.
        assertTrue(waitFor(results, "1:语音"));
        sdk.stopListener();
        assertTrue(results.toString(), waitFor(results, "0:语音"));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void recordedFileIsTranscribed() throws Exception {
        File pcm = new File(RuntimeEnvironment.getApplication().getCacheDir(), "received.pcm");
        FileOutputStream out = new FileOutputStream(pcm);
        // 16000 samples/s × 2 bytes × 3/2 = 48000 bytes, which is 1.5 s of audio and matches the
        // 1.5秒 in the expected text.
        out.write(tone(16000 * 2 * 3 / 2));
        out.close();
        ASRManager.getInstance(listener).recordListener(pcm.getPath());
        assertTrue(results.toString(), waitFor(results, "0:语音1.5秒"));
    }

    @Test
    public void missingFileAndMissingConfigAreReported() throws Exception {
        IASRSDK sdk = ASRManager.getInstance(listener);
        sdk.recordListener("/nowhere.pcm");
        // The assert runs without waitFor, so the 401 for a missing file must be reported
        // synchronously inside recordListener.
        assertEquals(Collections.singletonList(401), failures);
        java.lang.reflect.Field config = ASRManager.class.getDeclaredField("config");
        config.setAccessible(true);
        // Setting the static config field to null makes the next startListener run without a
        // config. Its 102 is read at index 1 because the 401 came first.
        config.set(null, null);
        sdk.startListener();
        assertEquals(102, (int) failures.get(1));
    }

    @Test
    public void vocabularyIsCreatedThenUpdatedOrCreatedAgain() throws Exception {
        java.util.concurrent.Callable<Boolean> held = new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The key is "dzfy", the name the SDK's vocabulary is looked up under in the
                // endpoint map.
                return AsrEndpoints.VOCABULARIES.containsKey("dzfy");
            }
        };
        IASRSDK first = ASRManager.getInstance(listener);
        first.startListener();
        assertTrue(waitFor(held));
        first.stopListener();
        assertTrue(waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for the saved flag ensures the first session has marked the vocabulary
                // as created before the map is wiped.
                return SharedPrefsUtil.isCreateVocabulary();
            }
        }));
        assertTrue(AsrEndpoints.VOCABULARIES.get("dzfy").getJSONArray("words").contains("诉讼费"));
        // created before: the next session updates; the server lost it: 404, so it is created anew
        AsrEndpoints.VOCABULARIES.clear();
        IASRSDK second = ASRManager.getInstance(listener);
        second.startListener();
        // This passes only if the second session ended up putting "dzfy" back into the empty map.
        assertTrue(waitFor(held));
        second.stopListener();
        assertTrue(failures.isEmpty());
    }

    @Test
    public void unreachableServerIsReportedAndListeningStartsAgain() throws Exception {
        java.lang.reflect.Field port = Config.class.getDeclaredField("serverPort");
        port.setAccessible(true);
        int serverPort = port.getInt(null);
        // Binding port 0 takes a free port, and closing it at once leaves a port that refuses
        // connections.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        port.setInt(null, closed.getLocalPort());
        IASRSDK sdk = ASRManager.getInstance(listener);
        sdk.startListener();
        // String.valueOf turns each Integer into text, so the prefix "201" matches the code
        // reported for the refused connection.
        assertTrue(failures.toString(), waitFor(failures, "201"));
        // the server is back: the next start listens again
        port.setInt(null, serverPort);
        // The same sdk object is started again, showing that a failed start does not block later
        // sessions.
        sdk.startListener();
        assertTrue(results.toString(), waitFor(results, "1:语音"));
        sdk.stopListener();
    }
}
