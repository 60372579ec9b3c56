package com.valvirex.sdk.otf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.log.L;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.NetworkState;

import com.valvirex.module.call.data.CallSession;
import com.valvirex.module.call.data.LayoutChange;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.msg.Msg;
import com.valvirex.msg.Rxbus;
import com.valvirex.msg.Rxbus$Builder;
import com.valvirex.sdk.module.CallManager;
import com.valvirex.sdk.module.config.ProfileInfoImpl;
import com.valvirex.shared.Event$Business;
import com.valvirex.shared.Event$Call;
import com.valvirex.shared.Event$Network;
import com.valvirex.shared.Event$Push;
import com.valvirex.shared.Event$UserAction;
import com.valvirex.util.Booleans;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * The meeting SDK's front. {@link #init} builds the bus, the profile and the {@link CallManager};
 * every request goes to the call module as a bus message, and what the call module publishes
 * (call states, layouts, content) reaches the {@link NemoSDKListener} on the main thread.
 * Before init, requests do nothing.
 */
public class NemoSDK {

    private static final String TAG = "NemoSDK";
    private static final NemoSDK instance = new NemoSDK();

    private Context context;
    private Settings settings;
    private Rxbus rxbus;
    private ProfileInfoImpl profile;
    private CallManager callManager;
    private volatile NemoSDKListener listener;
    private volatile boolean connected;
    private volatile boolean inCall;
    private String number;
    private String password;

    public static NemoSDK getInstance() {
        return instance;
    }

    /** Starts the SDK for the app's context; a later init starts it anew. */
    public synchronized void init(Context context, Settings settings) {
        this.settings = settings;
        this.context = context.getApplicationContext();
        connected = false;
        inCall = false;
        rxbus = new Rxbus$Builder().build();
        profile = new ProfileInfoImpl();
        callManager = new CallManager(this.context, rxbus, profile);
        // Read on the call module thread as the state is published: the session object changes on.
        rxbus.observe(Event$Call.CA_CALL_STATE_CHANGED).subscribe(this::onCallSession);
        rxbus.register(new Integer[] {Event$Call.CA_LAYOUT_CHANGED, Event$Call.CA_CALL_ON_CONTENT_START,
                Event$Call.CA_CALL_ON_CONTENT_STOP, Event$Call.CA_CALL_ON__RECEIVE_CONTENT}, this::onCallEvent);
        L.i(TAG, "init, app id " + settings.getAppId());
    }

    public void setNemoSDKListener(NemoSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Signs in to the meeting cloud as extId, shown as name: the call module gets the network, the
     * push state and the account's provision.
     */
    public void connectNemo(String name, final String extId, final ConnectNemoCallback callback) {
        final int error = rxbus == null ? NemoSDKErrorCode.HOST_ERROR
                : TextUtils.isEmpty(extId) ? NemoSDKErrorCode.INVALID_PARAM
                : networkInfo() == null ? NemoSDKErrorCode.NETWORK_UNAVAILABLE : 0;
        if (error != 0) {
            post(() -> callback.onFailed(error));
            return;
        }
        profile.setNickname(name);
        profile.setAccountId(extId);
        profile.setNemoAccount(extId);
        profile.setCallerNumber(extId);
        rxbus.post(Msg.obtain(Event$Network.NETWORK_CHANGED, networkState()));
        rxbus.post(Msg.obtain(Event$Push.PUSH_STATE_CHANGED, 1));
        rxbus.post(Msg.obtain(Event$Business.LOGIN_RESPONSE));
        connected = true;
        post(() -> callback.onSuccess(extId));
    }

    public void makeCall(String number, String password) {
        this.number = number;
        this.password = password;
        final int error = !connected ? NemoSDKErrorCode.HOST_ERROR
                : TextUtils.isEmpty(number) ? NemoSDKErrorCode.INVALID_PARAM
                : networkInfo() == null ? NemoSDKErrorCode.NETWORK_UNAVAILABLE : 0;
        if (error != 0) {
            notifyListener(l -> l.onCallFailed(error));
            return;
        }
        rxbus.post(Msg.obtain(Event$Call.MAKE_CALL_REQUST, number));
    }

    /** Drops the calls; without one, nothing happens. */
    public void hangup() {
        inCall = false;
        if (rxbus != null) {
            rxbus.post(Msg.obtain(Event$Call.CA_DROP_CURRENT_CALL, "CANCEL"));
        }
    }

    /** @param mute true mutes the microphone: the mic button passes true with its muted icon. */
    public void enableMic(boolean mute) {
        if (rxbus != null) {
            rxbus.post(Msg.obtain(Event$UserAction.REQUEST_MEDIA_MUTE, Booleans.b2i(mute), "MeidaType_Audio"));
        }
    }

    /** @param front true for the front camera. */
    public void switchCamera(boolean front) {
        if (rxbus != null) {
            rxbus.post(Msg.obtain(Event$Business.BS_SWITCH_CAMERA, Booleans.b2i(front)));
        }
    }

    /** @param audioOnly true for a call without video. Takes effect in a call. */
    public void switchCallMode(boolean audioOnly) {
        if (inCall) {
            rxbus.post(Msg.obtain(Event$Call.CA_CALL_CHANGE_CALL_MODULE, Booleans.b2i(audioOnly)));
        }
    }

    /** The source id of the local camera's preview. */
    public String getLocalVideoStreamID() {
        return "LocalPreviewID";
    }

    private void onCallSession(Msg msg) {
        CallSession session = (CallSession) msg.obj();
        final NemoSDKListener.CallState state;
        if ("CALL_STATE_CONNECTING".equals(session.state())) {
            state = NemoSDKListener.CallState.CONNECTING;
        } else if ("CALL_STATE_CONNECTED".equals(session.state())) {
            state = NemoSDKListener.CallState.CONNECTED;
        } else if ("CALL_STATE_DISCONNECTED".equals(session.state())) {
            state = NemoSDKListener.CallState.DISCONNECTED;
        } else {
            return;
        }
        inCall = state != NemoSDKListener.CallState.DISCONNECTED;
        final String reason = session.reason() == null ? "" : session.reason();
        notifyListener(l -> l.onCallStateChange(state, reason));
    }

    private void onCallEvent(Msg msg) {
        switch (msg.what()) {
            case Event$Call.CA_LAYOUT_CHANGED:
                final List<VideoInfo> videos = new ArrayList<>();
                for (SDKLayoutInfo info : ((LayoutChange) msg.obj()).layoutInfos) {
                    videos.add(new VideoInfo(info.getParticipantId(), info.getRemoteName(), info.getDataSourceID(),
                            info.isContent(), info.isAudioMute(), info.isVideoMute()));
                }
                notifyListener(l -> l.onVideoDataSourceChange(videos));
                break;
            case Event$Call.CA_CALL_ON_CONTENT_START:
                notifyListener(l -> l.onContentStateChanged(NemoSDKListener.ContentState.ON_START));
                break;
            case Event$Call.CA_CALL_ON_CONTENT_STOP:
                notifyListener(l -> l.onContentStateChanged(NemoSDKListener.ContentState.ON_STOP));
                break;
            default:
                final Bitmap content = compose((Bitmap[][]) msg.obj());
                if (content != null) {
                    notifyListener(l -> l.onNewContentReceive(content));
                }
                break;
        }
    }

    /** Draws a grid of equally sized slices into one picture; null while no slice is there. */
    private static Bitmap compose(Bitmap[][] slices) {
        Bitmap cell = null;
        for (Bitmap[] row : slices) {
            for (Bitmap b : row) {
                cell = cell == null ? b : cell;
            }
        }
        if (cell == null) {
            return null;
        }
        Bitmap picture = Bitmap.createBitmap(slices[0].length * cell.getWidth(),
                slices.length * cell.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        for (int r = 0; r < slices.length; r++) {
            for (int c = 0; c < slices[r].length; c++) {
                if (slices[r][c] != null) {
                    canvas.drawBitmap(slices[r][c], c * cell.getWidth(), r * cell.getHeight(), null);
                }
            }
        }
        return picture;
    }

    private void notifyListener(final Action1<NemoSDKListener> event) {
        post(() -> {
            NemoSDKListener l = listener;
            if (l != null) {
                event.call(l);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private NetworkInfo networkInfo() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    /** The active network with this device's first address that is not a loopback one. */
    private NetworkState networkState() {
        InetAddress address = InetAddress.getLoopbackAddress();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(nif.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && address.isLoopbackAddress()) {
                        address = a;
                    }
                }
            }
        } catch (Exception e) {
            L.w(TAG, "no network interfaces: " + e);
        }
        NetworkInfo info = networkInfo();
        return new NetworkState(info == null ? -1 : info.getType(), address, null);
    }
}
