/*
 * Declares the callbacks through which call, conference, media-stream, layout, content-sharing and
 * reporting events are delivered to an implementer. Call events are keyed by an int call index and
 * stream events by a String lid. Several outcomes arrive as plain strings (state, reason, event)
 * rather than typed values. Nothing in the interface fixes the order in which the callbacks fire.
 */
package vulture.module.call.sdk;

import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CdrEvent;
import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.module.call.model.CallReplaceEvent;

import java.util.ArrayList;

/**
 * The engine's callbacks.
 */
public interface ICallSdkObserver {

    void onCallException(int callIndex, String[] layoutInfo, String exception);

    void onCallStateChanged(int callIndex, String state, String reason, String meetingId, String remoteURI,
                            String vcnumber);

    void onConfereeStateChanged(String conf, boolean enterOrExit, String reason);

    void onConfCall(int confId, CallInfo callInfo);

    void onCallReplace(CallReplaceEvent callReplaceEvent);

    void onIncommingCall(int index, CallInfo info);

    void onConfMgmtStateChanged(int conf, String reason);

    void onVideoStreamRequested(String lid, int op, int width, float frameRate);

    void onVideoStreamReleased(String lid);

    void onAudioStreamRequested(String lid);

    void onAudioStreamReleased(String lid);

    void onAudioStreamReceived(String lid, int index);

    void onAudioStreamRemoved(String lid, int index);

    void onCDRReport(CdrEvent event);

    /**
     * The whole current layout comes as one list, alongside flags for speaker mode, double screen
     * and content sharing and a sound-track count.
     */
    void onLayoutChanged(boolean isSpeaker, boolean doubleScreen, boolean contentShare, int soundTrackSize,
                         ArrayList<SDKLayoutInfo> curLayoutInfo);

    void onVideoStatusChange(int statusCode);

    void onEventReport(String event);

    void onCallEventReport(int callIndex, String event, String mediaType);

    void onContentStateChanged(ContentStateInfo state);
}
