/*
 * Drives NemoSDK from getInstance through a call under Robolectric. setUp initialises logging,
 * widget properties and the SDK, then sets a listener that writes each callback into events as a
 * short string. await idles the main looper and sleeps until a condition holds or ten seconds
 * pass, then asserts it. connectAndCall connects account 1001 and, from the success callback,
 * dials 9001, then waits for CONNECTED. The tests check the order of call events, the mic mute
 * state seen through CallSdkImpl.current(), the failures without an account or a connection, and
 * screen sharing from the Backend arriving as pictures.
 */
package com.valvirex.sdk.otf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.library.android.widget.basic.config.WidgetsPropertiesUtils;
import com.zennotec.android.commons.log.AppLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.Backend;
import vulture.module.call.sdk.CallSdkImpl;

@RunWith(RobolectricTestRunner.class)
public class NemoSDKTest {

    /**
     * Events in arrival order, compared as a whole list in some tests; a CopyOnWriteArrayList lets
     * await read it while other threads add to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final NemoSDK sdk = NemoSDK.getInstance();

    @Before
    public void setUp() {
        // as the app's start does before it starts the SDK
        AppLog.init(RuntimeEnvironment.getApplication());
        WidgetsPropertiesUtils.init(RuntimeEnvironment.getApplication());
        sdk.init(RuntimeEnvironment.getApplication(), new Settings("app"));
        // sdk comes from getInstance, and each test's setUp sets its own listener on it.
        sdk.setNemoSDKListener(new NemoSDKListener() {
            @Override
            public void onCallFailed(int errorCode) {
                events.add("failed " + errorCode);
            }

            @Override
            public void onCallStateChange(CallState state, String reason) {
                events.add(state.name());
            }

            @Override
            public void onVideoDataSourceChange(List<VideoInfo> videoInfos) {
                for (VideoInfo info : videoInfos) {
                    events.add("video " + info.getRemoteName());
                }
            }

            @Override
            public void onContentStateChanged(ContentState state) {
                events.add(state.name());
            }

            @Override
            public void onNewContentReceive(Bitmap content) {
                events.add("picture " + content.getWidth() + "x" + content.getHeight());
            }
        });
    }

    /**
     * Polls every 10 ms, running the main looper each time so callbacks posted there are
     * delivered; after ten seconds the final assert fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void connectAndCall() throws InterruptedException {
        sdk.connectNemo("张三", "1001", new ConnectNemoCallback() {
            @Override
            public void onSuccess(String extId) {
                events.add("connected " + extId);
                // The call is placed only once connect succeeds, from inside its success callback;
                // the extId 1001 shows up as "connected 1001".
                sdk.makeCall("9001", "123");
            }

            @Override
            public void onFailed(int errorCode) {
                events.add("connect failed " + errorCode);
            }
        });
        await(() -> events.contains("CONNECTED"));
    }

    @Test
    public void callConnectsShowsTheFarSideAndHangsUp() throws InterruptedException {
        connectAndCall();
        await(() -> events.contains("video 9001"));
        sdk.hangup();
        await(() -> events.contains("DISCONNECTED"));
        // The connect callback comes first, then the call states, then the far side's video named
        // by the number dialled, then DISCONNECTED after hangup.
        assertEquals("[connected 1001, CONNECTING, CONNECTED, video 9001, DISCONNECTED]", events.toString());
    }

    @Test
    public void micMuteReachesTheEngine() throws InterruptedException {
        connectAndCall();
        sdk.enableMic(true);
        // After enableMic(true), the engine reports audio muted on call 1; enableMic(false) has to
        // clear it.
        await(() -> CallSdkImpl.current().isMuted(1, "MeidaType_Audio"));
        sdk.enableMic(false);
        await(() -> !CallSdkImpl.current().isMuted(1, "MeidaType_Audio"));
        sdk.hangup();
        await(() -> events.contains("DISCONNECTED"));
    }

    @Test
    public void connectWithoutAccountAndCallWithoutConnectFail() throws InterruptedException {
        sdk.connectNemo("张三", "", new ConnectNemoCallback() {
            @Override
            public void onSuccess(String extId) {
                events.add("connected " + extId);
            }

            @Override
            public void onFailed(int errorCode) {
                events.add("connect failed " + errorCode);
            }
        });
        // Dials and hangs up with no connection, right after a connect with an empty account.
        sdk.makeCall("9001", "123");
        sdk.hangup();
        // Waits for exactly two events: the connect failure with INVALID_PARAM for the empty
        // account, then the call failure with HOST_ERROR. The extra idle runs anything still
        // queued, so a third event would break the comparison.
        await(() -> events.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[connect failed " + NemoSDKErrorCode.INVALID_PARAM + ", failed "
                + NemoSDKErrorCode.HOST_ERROR + "]", events.toString());
    }

    @Test
    public void sharedScreenStartsArrivesAsPicturesAndStops() throws InterruptedException {
        Backend.get();
        connectAndCall();
        // The far side starts sharing on call 1 from Backend.BASE. ON_START and at least two
        // 128x64 pictures are required, so more than one frame has to arrive. Passing nulls stops
        // the sharing and brings ON_STOP.
        CallSdkImpl.current().farSideShares(1, Backend.BASE, "screen1");
        await(() -> events.contains("ON_START") && events.stream().filter(e -> e.equals("picture 128x64")).count() >= 2);
        CallSdkImpl.current().farSideShares(1, null, null);
        await(() -> events.contains("ON_STOP"));
        sdk.hangup();
        await(() -> events.contains("DISCONNECTED"));
    }
}
