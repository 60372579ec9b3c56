/*
 * Bridges the app and a call SDK. User actions (dial, answer, drop, mute, mode change, network and
 * provisioning updates) go to an ICallSdk wrapper, and SDK callbacks come back through
 * ICallSdkObserver. A SparseArray of CallSession keyed by SDK call index is the shared state; both
 * directions update it, and it is republished as a sticky Rxbus message after several of those
 * changes. The camera opens when a session is created or a call is answered, and closes when the
 * last session is removed; audio stream callbacks are handed to AudioService. Methods that call
 * checkThread must run on the thread the optional ThreadValidator accepts.
 */
package vulture.module.call;

import android.content.Context;
import android.log.L;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.NetworkState;
import android.util.SparseArray;

import com.valvirex.module.call.camera.CameraHolder;
import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CallSession;
import com.valvirex.module.call.data.CdrEvent;
import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.LayoutChange;
import com.valvirex.module.call.data.Provision;
import com.valvirex.module.call.data.SDKLayoutInfo;
import com.valvirex.module.call.model.CallReplaceEvent;
import com.valvirex.msg.Msg;
import com.valvirex.msg.Rxbus;
import com.valvirex.shared.Event$Business;
import com.valvirex.shared.Event$Call;
import com.valvirex.util.Booleans;
import com.valvirex.util.JsonUtil;
import com.valvirex.util.Optionals;

import java.net.InetAddress;
import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;

import vulture.module.audio.AudioService;
import vulture.module.audio.AudioConfig;
import vulture.module.call.sdk.CallSdkImpl;
import vulture.module.call.sdk.ICallSdk;
import vulture.module.call.sdk.ICallSdkObserver;

public class CallModuleProcessor implements ICallSdkObserver
{
    private static final String TAG = "CallModuleProcessor";

    private Context mContext;

    private Rxbus mBus;
    /**
     * When null, checkThread performs no check and every thread passes.
     */
    @Nullable
    private ThreadValidator mValidator;

    private AudioService mAudioProcessor;

    private AudioConfig audioConfig;

    /**
     * Keyed by SDK call index; when it becomes empty in onSessionRemove, the camera is closed.
     */
    private final SparseArray<CallSession> sessions = new SparseArray<>();

    /**
     * Layout from the previous onLayoutChanged, compared with the next one to detect leaving
     * all-observer mode; null until the first layout arrives.
     */
    private ArrayList<SDKLayoutInfo> mLayoutInfos = null;

    private CameraHolder mCameraHolder;

    private NetworkState mNetworkState;
    private Provision mProvision;
    /**
     * While false, adjustNotifyNetworkChange reports NO_NETWORK to the SDK, whatever mNetworkState
     * holds.
     */
    private boolean mPushActive;

    private CallModuleProcessor$Callback mCallback;

    //  audio feature default config
    public final static int     AUDIO_FEATURE           = 350;

    /**
     * Every SDK call in this class goes through this single wrapper created in the constructor.
     */
    private ICallSdk mSdkWrap;

    public CallModuleProcessor(Context context, Rxbus bus, @Nullable ThreadValidator validator,
                               AudioConfig audioConfig, CallModuleProcessor$Callback callback)
    {
        mSdkWrap = new CallSdkImpl();
        this.mContext = context;
        this.mBus = bus;
        this.mValidator = validator;
        this.audioConfig = audioConfig;
        mAudioProcessor = new AudioService(context, audioConfig);
        mCameraHolder = new CameraHolder();
        this.mCallback = callback;

        // Bus messages carry booleans as int arg1, converted with Booleans.i2b; these handlers
        // call straight into the SDK and camera without checkThread.
        mBus.observe(Event$Call.CA_SET_CONTENT_SUPPORT).subscribe(msg -> setContentSupport(Booleans.i2b(msg.arg1())));
        mBus.observe(Event$Business.BS_CDR_RESULT).subscribe(msg -> handleSendCDRResult(Booleans.i2b(msg.arg1()), msg.arg2()));
        mBus.observe(Event$Business.BS_SWITCH_CAMERA).subscribe(o -> {
            L.e(TAG, "try to switch camera");
            mCameraHolder.switchCamera(Booleans.i2b(o.arg1()));
        });
    }

    public void initSdk()
    {
        checkThread();

        // Selects the SDK layout mode; must run on the validated thread.
        mSdkWrap.setLayoutConfig(String.valueOf("kLayoutModeNemoApp"));
    }

    public void disableAiModule()
    {
        // disable ai
        checkThread();

        mSdkWrap.setAIModuleConfig(0);
    }

    public void initSurfaceTexture()
    {
        checkThread();
    }

    public void initAudioModule()
    {
        // Unlike the other init methods, this one does no thread check.
        mSdkWrap.setAudioFeature(1, AUDIO_FEATURE, 0);
    }

    public void heartbeat(long createTime)
    {
        checkThread();
        mSdkWrap.heartbeat(createTime);
    }

    public int makeCall(String remoteAddr, String meetingId)
    {
        checkThread();

        int index = mSdkWrap.prepareCall();
        // The session is stored before the SDK dials so that onCallStateChanged finds it for this
        // index; without it, every state but disconnected would be ignored. Direction 0 marks the
        // session outgoing.
        onSessionCreated(index, 0, "CallMode_AudioVideo", remoteAddr);

        mSdkWrap.makeCall(index, remoteAddr, null, "PeerType_Peer", "CallMode_AudioVideo", meetingId, "app_contact");

        notifyCallSessionChanged();
        return index;
    }

    public void dropCall(int callIndex, String reason)
    {
        L.i(TAG, "user drop call index == " + callIndex);
        // The session is removed at once without waiting for the SDK's disconnected callback, and
        // no session-changed message is posted here; the later callback then takes the no-session
        // path.
        mSdkWrap.dropCall(callIndex, reason);
        onSessionRemove(callIndex);

    }

    public void changeCallModule(int callIndex, boolean audioOnly)
    {
        // Throws NullPointerException when callIndex has no session, because callMode() is called
        // on the null result.
        CallSession call = sessions.get(callIndex);
        String state = call.callMode();

        String newState;
        if (audioOnly)
        {
            if (!"CallMode_AudioOnly".equals(state))
            {
                newState = "CallMode_AudioOnly";
                mCameraHolder.mute();
            }
            else
            {
                L.e(TAG, "ignore this request because is already in audioMode and callMode is " + state);
                return;
            }
        }
        else
        {
            if (!"CallMode_AudioVideo".equals(state))
            {
                newState = "CallMode_AudioVideo";
                mCameraHolder.unmute();
            }
            else
            {
                L.e(TAG, "ignore this request because is already in videoMode and callMode is " + state);
                return;
            }
        }

        // A request for the mode already in effect returns early and never reaches the SDK;
        // otherwise the SDK is told first and the local session is updated afterwards.
        mSdkWrap.changeCallMode(callIndex, newState);

        call.setCallMode(newState);
    }

    public void dropCurrentCall(String reason)
    {
        int size = sessions.size();
        L.i(TAG, "sessions size == " + size);
        // iterate backwards since removing a session shifts the remaining indices
        for (int i = size - 1; i >= 0; i--)
        {
            int callIndex = sessions.keyAt(i);
            mSdkWrap.dropCall(callIndex, reason);
            onSessionRemove(callIndex);
            L.e(TAG, "drop call at index:" + callIndex);
        }
    }

    public void answerCall(int callIndex, CallInfo callInfo)
    {
        // Opens the camera but adds no session; addIncomingCallSession must already have stored
        // one for state callbacks to update it.
        mCameraHolder.openCamera();
        mSdkWrap.answerCall(callIndex, callInfo.getRemoteURI(), callInfo.getPeerType(), callInfo.getCallMode(), false);
    }

    public void addIncomingCallSession(int callIndex, CallInfo callInfo)
    {
        checkThread();

        L.i(TAG, "add incoming call session");

        CallSession call = sessions.get(callIndex);
        // A duplicate index throws instead of overwriting the live session.
        if (call != null)
            throw new IllegalStateException("call index is duplicated: " + callIndex);
        L.i(TAG, "add incoming call session");
        String mode = callInfo.getCallMode();
        String remoteURI = callInfo.getRemoteURI();

        // Direction 1 marks incoming, and the state stays null until the SDK reports one;
        // isOnReceivingIncomingCall relies on that null.
        sessions.put(callIndex, new CallSession(callIndex, remoteURI, /*incoming*/1, mode));
    }

    /**
     * 获取音视频通话的统计信息
     */
    public String getStatisticsInfo()
    {
        L.i(TAG, "getStatisticsInfo, info is " + mSdkWrap.getStatisticsInfo());
        return mSdkWrap.getStatisticsInfo();
    }

    public void onUnbind()
    {
        // Pushes an empty provision (null fields, -1 values) to the SDK config through
        // onProvisionChanged.
        Provision provision = new Provision(null, null, -1L, -1L);
        onProvisionChanged(provision);
    }

    public void onNetworkStateChanged(NetworkState state)
    {
        checkThread();

        // Stored even while push is inactive, so it is reported once push becomes active.
        mNetworkState = state;

        adjustNotifyNetworkChange();
    }

    public void setLayoutForceTarget(int mode)
    {
        L.i(TAG, "set layout force target, id = " + mode);
        mSdkWrap.setLayoutForceTarget(mode);
    }

    public void onPushStateChanged(boolean active, InetAddress localAddress)
    {
        checkThread();

        mPushActive = active;

        if (mPushActive && (localAddress != null)
                && mNetworkState != null
                && !localAddress.getHostAddress().equalsIgnoreCase(mNetworkState.mAddress.getHostAddress()))
        {
            L.i(TAG, "onPushStateChanged: reset localAddress according to websocket callback. original is "
                    + mNetworkState.mAddress.getHostAddress() + ", current is " + localAddress.getHostAddress());
            mNetworkState = new NetworkState(mNetworkState.mType, localAddress, mNetworkState.mMac);
        }

        adjustNotifyNetworkChange();
    }

    public void adjustNotifyNetworkChange()
    {
        NetworkState state = null;
        NetworkState invalidState = NetworkState.NO_NETWORK;

        // Examples: push inactive, so the SDK gets NO_NETWORK even if Wi-Fi is up; push active but
        // no network state recorded yet, so the SDK gets null.
        if (mPushActive)
            state = mNetworkState;
        else
            state = invalidState;

        mSdkWrap.notifyNetworkChanged(state);
    }

    public void setContentSupport(boolean support)
    {
        mSdkWrap.setContentSupport(support);
    }

    public void handleSendCDRResult(boolean success, int cdrId)
    {
        mSdkWrap.notifyCDRResult(success, cdrId);
    }

    public void setAudioFlowControl(int enable)
    {
        // The int is passed through unchanged under the config key enableNewFc.
        mSdkWrap.setAudioConfig("enableNewFc", enable);
    }

    public boolean isOutgoing()
    {
        int size = sessions.size();
        if (size > 0)
        {
            for (int i = 0; i < size; i++)
            {
                // Null entries are skipped; any single outgoing session makes the result true.
                CallSession session = sessions.valueAt(i);
                if (session != null)
                {
                    if (session.isOutgoing())
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isInMutualCall()
    {
        int size = sessions.size();
        for (int i = 0; i < size; i++)
        {
            CallSession call = sessions.valueAt(i);
            if ("CALL_STATE_CONNECTED".equals(call.state()))
                return true;
        }
        return false;
    }

    public boolean isOnReceivingIncomingCall()
    {
        int size = sessions.size();
        for (int i = 0; i < size; i++)
        {
            CallSession call = sessions.valueAt(i);
            // An incoming session with no reported state yet counts as an offer still ringing.
            if (1 == call.direction && (call.state() == null))
                return true;
        }
        return false;
    }

    public static boolean isAllRemoteObserverMode(@NonNull ArrayList<SDKLayoutInfo> curLayoutInfo)
    {
        ArrayList<SDKLayoutInfo> layoutInfo = new ArrayList<>(curLayoutInfo);
        // An empty list returns true, because no entry fails the check.
        for (SDKLayoutInfo l : layoutInfo)
        {
            if (!"kLayoutStateObserving".equals(l.getLayoutVideoState()))
                return false;
        }
        return true;
    }

    @Override
    public void onCallException(int callIndex, String[] layoutInfo, String exception)
    {
        checkThread();

        CallSession call = sessions.get(callIndex);
        // NO_MEDIA_EXCEPTION only logs and keeps the session. Any other exception removes the
        // session and republishes the table without posting a call state change.
        if ("NO_MEDIA_EXCEPTION".equalsIgnoreCase(exception))
        {
            L.i(TAG, "CMP, handleCallException, NO_MEDIA_EXCEPTION");
        }
        else
        {
            onSessionRemove(callIndex);
            notifyCallSessionChanged();
        }
    }

    @Override
    public void onCallStateChanged(int callIndex, String state, String reason, String meetingId, String remoteURI,
                                   String vcnumber)
    {
        checkThread();
        L.i(TAG, "onCallStateChanged: callIndex: " + callIndex + ", state:" + state + ", reason:" + reason
                + ", , meetingId:" + meetingId + ", remoteURI:" + remoteURI + ", vcnumber:" + vcnumber);

        L.i(TAG, "current call state == " + state + " reason == " + reason);
        // The audio service sees every state, including those for indexes with no session.
        mAudioProcessor.onCallState(state);

        CallSession call = sessions.get(callIndex);
        if (call != null)
        {
            String oldState = call.state();
            // An incoming call is marked accepted once the SDK reports offering or connected for
            // it.
            if (call.direction == 1
                    && ("CALL_STATE_OFFERING".equals(state) || "CALL_STATE_CONNECTED".equals(state)))
                call.setAccepted(true);
            call.setReason(reason);
            call.setMeetingId(meetingId);
            call.setState(state);

            // The state message is posted before removal, so it still carries the session. The
            // notify below then publishes the table without it, which may also close the camera.
            if ("CALL_STATE_DISCONNECTED".equals(state))
            {
                mBus.postSticky(Msg.obtain(Event$Call.CA_CALL_STATE_CHANGED, call));
                onCallDisconnect(callIndex, reason, call);
                L.i(TAG, "onCallStateChanged: session size " + sessions.size());
            }
            else
            {
                L.i(TAG, "not disconnected state" + call.toString());
                mBus.postSticky(Msg.obtain(Event$Call.CA_CALL_STATE_CHANGED, call));
            }
            notifyCallSessionChanged();
        }
        else
        {
            if ("CALL_STATE_DISCONNECTED".equals(state))
            {
                // The index is unknown but the call is disconnected, for example after dropCall
                // already removed the session. A placeholder with index -1 and direction 0 carries
                // the reason, so subscribers still learn the call ended.
                CallSession newCall = new CallSession(-1, "", 0, "");
                newCall.setReason(reason);
                newCall.setState(state);
                mBus.postSticky(Msg.obtain(Event$Call.CA_CALL_STATE_CHANGED, newCall));
            }
            else
                L.e(TAG, "onCallStateChanged: ignore since session is null and not disconnected state");
        }
    }

    private void onCallDisconnect(int index, String reason, CallSession session)
    {
        onSessionRemove(index);
    }

    /**
     * 创建通话会话
     */
    private void onSessionCreated(int callIndex, int direction, String mode, String remote)
    {
        // put replaces any session already stored at the same index.
        sessions.put(callIndex, new CallSession(callIndex, remote, direction, mode));
        mCameraHolder.openCamera();
        L.i(TAG, "onSessionCreated: session size " + sessions.size());
    }

    private void onSessionRemove(int index)
    {
        // Removing an absent index changes nothing, but the camera is still closed if the table is
        // empty.
        sessions.remove(index);
        if (sessions.size() == 0)
        {
            mCameraHolder.closeCamera();
        }
    }

    private void notifyCallSessionChanged()
    {
        mBus.postSticky(Msg.obtain(Event$Call.CA_CALL_SESSION_CHANGED, sessions));
    }

    @Override
    public void onConfereeStateChanged(String conf, boolean enterOrExit, String reason)
    {
        throw new IllegalArgumentException("No implementation");
    }

    @Override
    public void onConfCall(int confId, CallInfo callInfo)
    {
        throw new IllegalArgumentException("No implementation");
    }

    @Override
    public void onCallReplace(CallReplaceEvent callReplaceEvent)
    {
        throw new IllegalArgumentException("No implementation");
    }

    @Override
    public void onIncommingCall(int index, CallInfo info)
    {
        throw new IllegalArgumentException("No implementation");
    }

    @Override
    public void onConfMgmtStateChanged(int conf, String reason)
    {
        throw new IllegalArgumentException("No implementation");
    }

    @Override
    public void onVideoStreamRequested(String lid, int op, int width, float frameRate)
    {
        mCameraHolder.requestVideoStream(lid, op, width);
    }

    @Override
    public void onVideoStreamReleased(String lid)
    {
        mCameraHolder.releaseVideoStream(lid);
    }

    @Override
    public void onAudioStreamRequested(String lid)
    {
        mAudioProcessor.requestAudioStream(lid);
    }

    @Override
    public void onAudioStreamReleased(String lid)
    {
        mAudioProcessor.releaseAudioStream(lid);
    }

    @Override
    public void onAudioStreamReceived(String lid, int index)
    {
        mAudioProcessor.onAudioStreamReceived(lid, index);
    }

    @Override
    public void onAudioStreamRemoved(String lid, int index)
    {
        mAudioProcessor.onAudioStreamRemoved(lid, index);
    }

    @Override
    public void onCDRReport(CdrEvent event)
    {
        mBus.post(Msg.obtain(Event$Call.CA_REPORT_CALL_EVENT, event));
    }

    @Override
    public void onLayoutChanged(boolean isSpeaker, boolean doubleScreen, boolean contentShare, int soundTrackSize, ArrayList<SDKLayoutInfo> curLayoutInfo)
    {
        // Example: the previous layout is all observing and the new one has a non-observing entry.
        // The first connected session in CallMode_Observed switches to audio-video, the table is
        // republished, and CA_LAUNCH_CONFERENCE is posted with its index. The break limits this to
        // one session. With no previous layout, oldAllRemoteOb stays false, so nothing switches.
        if (!Optionals.isEmtpy(curLayoutInfo))
        {
            boolean oldAllRemoteOb = false;

            if (!Optionals.isEmtpy(mLayoutInfos))
                oldAllRemoteOb = isAllRemoteObserverMode(mLayoutInfos);
            boolean newAllRemoteOb = isAllRemoteObserverMode(curLayoutInfo);

            if (oldAllRemoteOb && !newAllRemoteOb)
            {
                for (int i = 0; i < sessions.size(); i++)
                {
                    CallSession s = sessions.valueAt(i);
                    if ("CALL_STATE_CONNECTED".equals(s.state()) && "CallMode_Observed".equals(s.callMode()))
                    {
                        //从observe到非observe
                        s.setCallMode("CallMode_AudioVideo");
                        notifyCallSessionChanged();
                        mBus.post(Msg.obtain(Event$Call.CA_LAUNCH_CONFERENCE, s.callIndex));
                        break;
                    }
                }
            }
        }

        // Stored even when null or empty, so the next call compares against exactly this value.
        mLayoutInfos = curLayoutInfo;
        Log.i(TAG, "layout info is " + mLayoutInfos);
        // The layout message is posted from an io scheduler thread, and a null layout is replaced
        // by an empty list so subscribers always get one.
        Observable.just(mLayoutInfos)
                .observeOn(Schedulers.io())
                .<Object>subscribe(o -> {
                    mBus.postSticky(Msg.obtain(Event$Call.CA_LAYOUT_CHANGED,
                            new LayoutChange(isSpeaker, doubleScreen, contentShare,
                                    soundTrackSize, curLayoutInfo != null ? curLayoutInfo : new ArrayList<SDKLayoutInfo>())));
                });
    }

    @Override
    public void onVideoStatusChange(int statusCode)
    {
        throw new IllegalArgumentException("No implementation");
    }

    @Override
    public void onEventReport(String event)
    {
        mBus.post(Msg.obtain(Event$Call.CA_ON_EVENT_REPORT, event));
    }

    @Override
    public void onCallEventReport(int callIndex, String event, String mediaType)
    {
        throw new IllegalArgumentException("No implementation");
    }

    @Override
    public void onContentStateChanged(ContentStateInfo state)
    {
        L.e(TAG, "content info = " + state.toString());
        mBus.post(Msg.obtain(Event$Call.CA_CONTENT_STATE_CHANGED, state));
    }

    public void onSignaling(String message)
    {
        mSdkWrap.notifyCallMsgReceived(message);
    }

    public void onProvisionChanged(Provision provision)
    {
        String tempChange = JsonUtil.toJson(provision);
        mSdkWrap.setConfig(tempChange);
    }

    private void checkThread()
    {
        // Throws only when a validator is present and its invalidate() returns true.
        if (mValidator != null && mValidator.invalidate())
            throw new IllegalArgumentException(
                    "Method must be called in process handler thread");
    }

    public void requestMediaMute(int index, boolean mute, String mediaType)
    {
        CallSession call = sessions.get(index);
        // An unknown index is ignored: no camera, SDK or bus change.
        if (call == null)
        {
            L.e(TAG, "ignore requestMediaMute: session is null, callIndex: " + index);
            return;
        }

        // The media type must equal one of the two case strings exactly as spelled; any other
        // value is only logged and changes nothing.
        switch (mediaType)
        {
            case "MeidaType_PeopleVideo":
                L.i(TAG, "request video mute call, mute == " + mute);
                // Video mute switches the camera locally, records it on the session, tells the
                // SDK, then posts the state as 1 or 0 with the media type.
                if (mute)
                    mCameraHolder.mute();
                else
                    mCameraHolder.unmute();
                call.setVideoMute(mute);
                mSdkWrap.mute(index, mediaType, mute);
                mBus.post(Msg.obtain(Event$Call.MEDIA_MUTE_STATE_CHAGED, Booleans.b2i(mute), mediaType));
                break;
            case "MeidaType_Audio":
                // Audio mute also mutes capture in AudioService and sends a text audio event to
                // the SDK before the mute call itself.
                call.setMicMute(mute);
                mAudioProcessor.setCaptureMute(mute);
                L.i(TAG, "request audio mute call, mute == " + mute);
                String stateInfo = mute ? "microphone mute" : "microphone unmute";
                mSdkWrap.setAudioEvent(stateInfo);
                mSdkWrap.mute(index, mediaType, mute);
                mBus.post(Msg.obtain(Event$Call.MEDIA_MUTE_STATE_CHAGED, Booleans.b2i(mute), mediaType));
                break;
            default:
                L.i(TAG, "requestMediaMute: unknown media type: " + mediaType);
        }
    }
}
