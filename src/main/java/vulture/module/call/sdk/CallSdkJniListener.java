/*
 * Moves each engine callback onto the call module's thread. Every method posts a lambda that
 * passes its arguments unchanged to the matching CallModuleProcessor method, so the processor is
 * not run on the engine's thread. The constructor publishes the new instance in a static field,
 * replacing any earlier one, and registered() reads it back.
 */
package vulture.module.call.sdk;

import android.util.ThreadedHandler;

import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CdrEvent;
import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.module.call.model.CallReplaceEvent;
import com.valvirex.msg.Rxbus;

import java.util.ArrayList;

import vulture.module.call.CallModuleProcessor;

/**
 * Where the engine's callbacks enter: the engine reports to the listener registered last
 * ({@link #registered()}), and each callback is handed to the {@link CallModuleProcessor} on the
 * call module thread, in the order the engine made them.
 */
public class CallSdkJniListener implements ICallSdkObserver {

    /**
     * The field is volatile so that a listener built on one thread is seen by readers on other
     * threads; nothing in this class clears it.
     */
    private static volatile ICallSdkObserver sRegistered;

    private final ThreadedHandler handler;
    private final CallModuleProcessor processor;
    private final Rxbus rxbus;

    /**
     * A null handler makes every callback throw NullPointerException on the engine's calling
     * thread; a null processor fails later, on the handler's thread.
     */
    public CallSdkJniListener(ThreadedHandler handler, CallModuleProcessor processor, Rxbus rxbus) {
        this.handler = handler;
        this.processor = processor;
        this.rxbus = rxbus;
        sRegistered = this;
    }

    /** The listener the engine reports to, or null before a call module exists. */
    public static ICallSdkObserver registered() {
        return sRegistered;
    }

    @Override
    public void onCallException(int callIndex, String[] layoutInfo, String exception) {
        // The array is captured by reference, not copied, so if the engine refills layoutInfo
        // after returning, the processor sees the new contents.
        handler.post(() -> processor.onCallException(callIndex, layoutInfo, exception));
    }

    @Override
    public void onCallStateChanged(int callIndex, String state, String reason, String meetingId,
                                   String remoteURI, String vcnumber) {
        // All six strings are immutable, so posting them for later cannot change what the
        // processor sees.
        handler.post(() -> processor.onCallStateChanged(callIndex, state, reason, meetingId, remoteURI, vcnumber));
    }

    @Override
    public void onConfereeStateChanged(String conf, boolean enterOrExit, String reason) {
        handler.post(() -> processor.onConfereeStateChanged(conf, enterOrExit, reason));
    }

    @Override
    public void onConfCall(int confId, CallInfo callInfo) {
        handler.post(() -> processor.onConfCall(confId, callInfo));
    }

    @Override
    public void onCallReplace(CallReplaceEvent callReplaceEvent) {
        handler.post(() -> processor.onCallReplace(callReplaceEvent));
    }

    @Override
    public void onIncommingCall(int index, CallInfo info) {
        handler.post(() -> processor.onIncommingCall(index, info));
    }

    @Override
    public void onConfMgmtStateChanged(int conf, String reason) {
        handler.post(() -> processor.onConfMgmtStateChanged(conf, reason));
    }

    @Override
    public void onVideoStreamRequested(String lid, int op, int width, float frameRate) {
        // width and frameRate are primitives, so the posted values are the ones at call time.
        handler.post(() -> processor.onVideoStreamRequested(lid, op, width, frameRate));
    }

    @Override
    public void onVideoStreamReleased(String lid) {
        handler.post(() -> processor.onVideoStreamReleased(lid));
    }

    @Override
    public void onAudioStreamRequested(String lid) {
        handler.post(() -> processor.onAudioStreamRequested(lid));
    }

    @Override
    public void onAudioStreamReleased(String lid) {
        handler.post(() -> processor.onAudioStreamReleased(lid));
    }

    @Override
    public void onAudioStreamReceived(String lid, int index) {
        handler.post(() -> processor.onAudioStreamReceived(lid, index));
    }

    @Override
    public void onAudioStreamRemoved(String lid, int index) {
        handler.post(() -> processor.onAudioStreamRemoved(lid, index));
    }

    @Override
    public void onCDRReport(CdrEvent event) {
        // event is passed on as the same object, so any change made to it before the post runs is
        // visible to the processor.
        handler.post(() -> processor.onCDRReport(event));
    }

    @Override
    public void onLayoutChanged(boolean isSpeaker, boolean doubleScreen, boolean contentShare,
                                int soundTrackSize, ArrayList<SDKLayoutInfo> curLayoutInfo) {
        // curLayoutInfo is posted as the same ArrayList, so later changes by the caller can show
        // when the processor reads it.
        handler.post(() -> processor.onLayoutChanged(isSpeaker, doubleScreen, contentShare, soundTrackSize, curLayoutInfo));
    }

    @Override
    public void onVideoStatusChange(int statusCode) {
        handler.post(() -> processor.onVideoStatusChange(statusCode));
    }

    @Override
    public void onEventReport(String event) {
        handler.post(() -> processor.onEventReport(event));
    }

    @Override
    public void onCallEventReport(int callIndex, String event, String mediaType) {
        handler.post(() -> processor.onCallEventReport(callIndex, event, mediaType));
    }

    @Override
    public void onContentStateChanged(ContentStateInfo state) {
        // Like the other object arguments, state is handed over as the same instance.
        handler.post(() -> processor.onContentStateChanged(state));
    }
}
