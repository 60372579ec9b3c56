package vulture.module.call.sdk;

import android.util.NetworkState;

import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.SDKLayoutInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.functions.Action1;

/**
 * STAND-IN for the native media engine behind {@link ICallSdk} (a device and renderer, not
 * rebuilt). It keeps the calls it is given and answers on a thread of its own, through the
 * registered {@link CallSdkJniListener}, as an engine would: a call placed is reported connecting,
 * then (with a network) connected, with its audio and video streams and a layout holding the far
 * side; a drop is reported disconnected; mute and call mode changes are taken and kept. What a
 * far side shares is announced as the content state, with the content server that serves it
 * ({@link #farSideShares}); who joins the far side gets a tile in a new layout
 * ({@link #farSideJoins}). No media flows.
 */
public class CallSdkImpl implements ICallSdk {

    private static final long CONNECT_MS = 200;
    private static final long LAYOUT_MS = 600;
    private static final ScheduledExecutorService engine = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "MediaEngine");
        t.setDaemon(true);
        return t;
    });
    private static volatile CallSdkImpl current;

    private final AtomicInteger lastIndex = new AtomicInteger();
    private final Map<Integer, String> calls = new ConcurrentHashMap<>();
    private final Map<Integer, String> modes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> mutes = new ConcurrentHashMap<>();
    private final Map<Integer, String> sharing = new ConcurrentHashMap<>();
    private final Map<Integer, List<String>> farSide = new ConcurrentHashMap<>();
    private volatile NetworkState network;
    private volatile String config;

    public CallSdkImpl() {
        current = this;
    }

    /** The engine created last. */
    public static CallSdkImpl current() {
        return current;
    }

    public boolean isMuted(int callIndex, String mediaType) {
        return Boolean.TRUE.equals(mutes.get(callIndex + ":" + mediaType));
    }

    private static void report(long delayMs, Action1<ICallSdkObserver> callback) {
        engine.schedule(() -> {
            ICallSdkObserver observer = CallSdkJniListener.registered();
            if (observer != null) {
                callback.call(observer);
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public int prepareCall() {
        return lastIndex.incrementAndGet();
    }

    @Override
    public void makeCall(int callIndex, String remoteUri, String extension, String peerType, String callMode,
                         String meetingId, String source) {
        calls.put(callIndex, remoteUri);
        modes.put(callIndex, callMode);
        report(0, o -> o.onCallStateChanged(callIndex, "CALL_STATE_CONNECTING", "", meetingId, remoteUri, ""));
        if (network == null || network == NetworkState.NO_NETWORK) {
            calls.remove(callIndex);
            report(CONNECT_MS, o -> o.onCallStateChanged(callIndex, "CALL_STATE_DISCONNECTED", "NETWORK_UNAVAILABLE",
                    meetingId, remoteUri, ""));
            return;
        }
        connect(callIndex, remoteUri, meetingId);
    }

    private void connect(int callIndex, String remoteUri, String meetingId) {
        report(CONNECT_MS, o -> {
            if (calls.containsKey(callIndex)) {
                o.onCallStateChanged(callIndex, "CALL_STATE_CONNECTED", "", meetingId, remoteUri, "");
                o.onAudioStreamRequested("LocalAudio" + callIndex);
                o.onVideoStreamRequested("LocalVideo" + callIndex, 0, 1280, 15f);
                o.onAudioStreamReceived("RemoteAudio" + callIndex, 0);
            }
        });
        farSide.put(callIndex, new CopyOnWriteArrayList<>(Collections.singletonList(remoteUri)));
        report(LAYOUT_MS, o -> reportLayout(o, callIndex));
    }

    /** Each far-side member is a tile: participant id callIndex * 100 + its place. */
    private void reportLayout(ICallSdkObserver o, int callIndex) {
        List<String> members = farSide.get(callIndex);
        if (calls.containsKey(callIndex) && members != null) {
            ArrayList<SDKLayoutInfo> layout = new ArrayList<>();
            for (int i = 0; i < members.size(); i++) {
                layout.add(new SDKLayoutInfo(callIndex * 100 + i, members.get(i), "RemoteVideo" + callIndex + "_" + i,
                        "kLayoutStateReceived", false, false, false));
            }
            o.onLayoutChanged(false, false, false, layout.size(), layout);
        }
    }

    /** Someone, named name, joins the far side of a call: the layout gets a tile for them. */
    public void farSideJoins(int callIndex, String name) {
        List<String> members = farSide.get(callIndex);
        if (members != null) {
            members.add(name);
            report(0, o -> reportLayout(o, callIndex));
        }
    }

    /** The engine's next layout is the given one, reported after those already due. */
    public void farSideLayout(int callIndex, ArrayList<SDKLayoutInfo> layout) {
        report(LAYOUT_MS, o -> {
            if (calls.containsKey(callIndex)) {
                boolean content = layout.stream().anyMatch(SDKLayoutInfo::isContent);
                o.onLayoutChanged(false, false, content, layout.size(), layout);
            }
        });
    }

    /**
     * The far side of a call starts sharing its screen, which the content server at url serves as
     * resourceId; with a null url it stops.
     */
    public void farSideShares(int callIndex, String url, String resourceId) {
        if (url == null ? sharing.remove(callIndex) != null : calls.containsKey(callIndex)) {
            if (url != null) {
                sharing.put(callIndex, resourceId);
            }
            ContentStateInfo state = new ContentStateInfo(url == null ? "CONTENT_STATE_IDLE" : "CONTENT_STATE_RECEIVING",
                    "content" + callIndex, resourceId, url);
            report(0, o -> o.onContentStateChanged(state));
        }
    }

    @Override
    public void dropCall(int callIndex, String reason) {
        farSideShares(callIndex, null, null);
        farSide.remove(callIndex);
        String remoteUri = calls.remove(callIndex);
        if (remoteUri != null) {
            report(0, o -> {
                o.onAudioStreamRemoved("RemoteAudio" + callIndex, 0);
                o.onVideoStreamReleased("LocalVideo" + callIndex);
                o.onAudioStreamReleased("LocalAudio" + callIndex);
                o.onCallStateChanged(callIndex, "CALL_STATE_DISCONNECTED", reason, "", remoteUri, "");
            });
        }
    }

    @Override
    public void answerCall(int callIndex, String remoteUri, String peerType, String callMode, boolean audioOnly) {
        calls.put(callIndex, remoteUri);
        modes.put(callIndex, callMode);
        connect(callIndex, remoteUri, "");
    }

    @Override
    public void changeCallMode(int callIndex, String callMode) {
        modes.put(callIndex, callMode);
    }

    @Override
    public void mute(int callIndex, String mediaType, boolean mute) {
        mutes.put(callIndex + ":" + mediaType, mute);
    }

    @Override
    public void notifyNetworkChanged(NetworkState state) {
        network = state;
    }

    @Override
    public void setConfig(String config) {
        this.config = config;
    }

    @Override
    public String getStatisticsInfo() {
        return "{\"calls\":" + calls.size() + "}";
    }

    @Override
    public void setLayoutConfig(String config) {
    }

    @Override
    public void setAIModuleConfig(int config) {
    }

    @Override
    public void setAudioFeature(int enable, int feature, int reserved) {
    }

    @Override
    public void heartbeat(long createTime) {
    }

    @Override
    public void setLayoutForceTarget(int target) {
    }

    @Override
    public void setContentSupport(boolean support) {
    }

    @Override
    public void notifyCDRResult(boolean success, int cdrId) {
    }

    @Override
    public void setAudioConfig(String key, int value) {
    }

    @Override
    public void notifyCallMsgReceived(String message) {
    }

    @Override
    public void setAudioEvent(String event) {
    }
}
