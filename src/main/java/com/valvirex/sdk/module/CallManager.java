/*
 * Runs the call module on its own handler thread. The constructor wires a CallModuleProcessor, a
 * content processor and a JNI listener to that thread, registers handleMessage on the bus for
 * interestedWhats, then queues SDK and audio initialisation there. handleMessage sends each bus
 * message, by its what, to the processor or to a helper. An incoming call passes through a chain
 * of checks that rejects it, answers it, or reposts it as a sticky bus event for the UI.
 * currentCallIndex is set when a call is made or answered, and later mute, module-change and drop
 * requests target it.
 */
package com.valvirex.sdk.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.log.L;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.NetworkState;
import android.util.SparseArray;
import android.util.ThreadedHandler;

import com.valvirex.module.call.data.CallInfo;
import com.valvirex.module.call.data.CallSession;
import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.module.call.data.Provision;
import com.valvirex.module.call.data.RemoteUri;
import com.valvirex.msg.Msg;
import com.valvirex.msg.Rxbus;
import com.valvirex.sdk.conference.ConferenceLauncher;
import com.valvirex.sdk.module.config.ProfileInfo;
import com.valvirex.sdk.module.content.ContentBitmapCache;
import com.valvirex.sdk.module.content.ContentFrame;
import com.valvirex.sdk.module.content.ContentListener;
import com.valvirex.sdk.module.content.ContentRxProcessor;
import com.valvirex.sdk.module.data.BaseUriInfo;
import com.valvirex.sdk.module.data.UserDevice;
import com.valvirex.sdk.module.data.UserProfile;
import com.valvirex.shared.Event$Business;
import com.valvirex.shared.Event$Call;
import com.valvirex.shared.Event$Network;
import com.valvirex.shared.Event$Push;
import com.valvirex.shared.Event$UserAction;
import com.valvirex.util.Booleans;
import com.valvirex.util.JsonUtil;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.HandlerScheduler;
import rx.schedulers.Schedulers;

import vulture.module.call.CallModuleProcessor;
import vulture.module.call.CallModuleProcessor$Callback;
import vulture.module.call.ThreadValidator;
import vulture.module.call.sdk.CallSdkJniListener;

/**
 * Call management. The call module work runs on the call module handler thread, driven by the
 * messages received from the {@link Rxbus}.
 *
 * <p>{@link #isNotCallThread()} tells whether the current thread is not the call module thread.
 */
public class CallManager implements ContentListener, CallModuleProcessor$Callback {

    private static final String TAG = "CallModule";

    /**
     * Set by injection or by setConferenceLauncher. While it is null, showConferenceActivity only
     * logs.
     */
    @Inject ConferenceLauncher conferenceLauncher;

    /**
     * Written by makeCall and by answerOrDrop when a call is answered. Read by the mute,
     * call-module change and drop cases.
     */
    private int currentCallIndex;
    private Rxbus rxbus;
    protected CallSdkJniListener jniListener;

    /** the call module handler thread. */
    private ThreadedHandler handler;

    private CallModuleProcessor callProcessor;
    private Context context;
    private final ProfileInfo callConfig;
    /**
     * Volatile because the validator lambda reads it on whatever thread invokes it, while
     * setEnableThreadValidator may write it from another thread.
     */
    private volatile boolean enableThreadValidator;

    private final HandlerScheduler scheduler;

    private ContentRxProcessor contentController;
    private ObserverCallback observer;
    private ContentBitmapCache contentBitmapCache;
    private boolean dropPending = false;

    @Inject
    public CallManager(Context context, Rxbus rxbus, ProfileInfo config) {
        this.context = context;
        callConfig = config;
        this.rxbus = rxbus;

        handler = ThreadedHandler.create("CallModuleThread", 10);
        // Returns true only when validation is on and the calling thread is not the call handler
        // thread. The lambda is handed to the processor.
        ThreadValidator validator = () -> enableThreadValidator && isNotCallThread();

        callProcessor =
                new CallModuleProcessor(
                        context,
                        rxbus,
                        validator,
                        callConfig, this);
        contentController = new ContentRxProcessor(this);
        jniListener = new CallSdkJniListener(handler, callProcessor, rxbus);

        contentBitmapCache = new ContentBitmapCache();

        // A scheduler over the call handler. Bus callbacks and the queued incoming-call actions
        // use it so they run on the call thread.
        scheduler = HandlerScheduler.from(handler);

        // The bus replays the sticky event of each listed what on registration, then delivers live
        // posts. The returned Subscription is not kept, so nothing here can unregister.
        rxbus.register(interestedWhats(), this::handleMessage, scheduler);
        // Queued after registration so that SDK and audio initialisation run on the call thread,
        // not on the constructing thread.
        handler.post(this::initCallStack);
    }

    final void initCallStack() {
        callProcessor.initSdk();
        callProcessor.initAudioModule();
    }

    public void updateContentCallId(long callId) {
        contentController.setUserId(callId);
    }

    public void setObserver(ObserverCallback observer) {
        this.observer = observer;
    }

    /**
     * @return statistics after call started.
     */
    public String getStatistics() {
        return callProcessor.getStatisticsInfo();
    }

    // ===============================================================================================
    // call entry

    public void setConferenceLauncher(ConferenceLauncher conferenceLauncher) {
        this.conferenceLauncher = conferenceLauncher;
    }

    public void setEnableThreadValidator(boolean enableThreadValidator) {
        this.enableThreadValidator = enableThreadValidator;
    }

    // ===============================================================================================

    // ===============================================================================================
    // rxbus handle

    /** The message whats handled here, in ascending order. */
    @NonNull
    public static Integer[] interestedWhats() {
        // Rxbus.register matches a message's what with Arrays.binarySearch over this array, so the
        // entries must stay in ascending value order. A what inserted out of order may never be
        // delivered. A bus built with validate rejects a misordered array with
        // IllegalArgumentException.
        return new Integer[] {
            Event$Network.NETWORK_CHANGED, Event$Push.PUSH_STATE_CHANGED, Event$Push.WS_SIGNALING,
            Event$Call.MAKE_CALL_REQUST, Event$Call.CA_INCOMMING_CALL,
            Event$Call.CA_CONFERENCE_CALL, Event$Call.CA_CONTENT_STATE_CHANGED,
            Event$Call.CA_SET_CONTENT_SUPPORT, Event$Call.CA_CALL_SESSION_CHANGED,
            Event$Call.CA_ANSWER_CALL, Event$Call.CA_DROP_CALL, Event$Call.CA_LAUNCH_CONFERENCE,
            Event$Call.CA_DROP_CURRENT_CALL, Event$Call.CA_CALL_CHANGE_CALL_MODULE,
            Event$Call.CA_CALL_IN_INCOMING_CALL_ANSWER, Event$Call.CA_CALL_REQUEST_FORCE_LAYOUT,
            Event$Business.BS_UPDATE_CALL_CONFIG, Event$Business.BS_HW_DEVICE_UNBIND,
            Event$Business.LOGIN_RESPONSE, Event$Business.BS_SET_NEW_FLOW_CONTROL,
            Event$UserAction.REQUEST_MEDIA_MUTE
        };
    }

    /**
     * Runs on the call thread when the bus delivers the message, but the invoke entry points below
     * call it directly on their own thread. Each case unpacks the message differently. Int flags
     * go through Booleans.i2b, and obj is cast to the type that what carries, so an obj of the
     * wrong type throws ClassCastException.
     */
    public void handleMessage(Msg msg) {

            switch (msg.what()) {

                case Event$Business.BS_HW_DEVICE_UNBIND:

                    callProcessor.onUnbind();
                    break;

                case Event$Business.BS_SET_NEW_FLOW_CONTROL:
                    callProcessor.setAudioFlowControl(msg.arg1());
                    break;

                case Event$Call.CA_CALL_REQUEST_FORCE_LAYOUT:
                    callProcessor.setLayoutForceTarget(msg.arg1());
                    break;

                case Event$Call.CA_CONFERENCE_CALL:
                // Conference and plain incoming calls share one screening path, and arg2 tells
                // them apart.
                case Event$Call.CA_INCOMMING_CALL:

                    handleIncomingCall(msg);

                    break;

                case Event$Call.CA_CALL_IN_INCOMING_CALL_ANSWER:
                    // Here arg1 is the call index, and arg2 decides between answering and
                    // dropping.
                    answerOrDrop(
                            (CallInfo) msg.obj(), msg.arg1(), Booleans.i2b(msg.arg2()));
                    break;

                case Event$Business.BS_UPDATE_CALL_CONFIG:
                case Event$Business.LOGIN_RESPONSE:
                    // Both a config update and a login response rebuild the whole provision from
                    // callConfig.
                    updateProvision();
                    break;

                case Event$Push.WS_SIGNALING:
                    // obj must be non-null, since toString is called on it without a check.
                    callProcessor.onSignaling(msg.obj().toString());
                    break;

                case Event$Call.CA_DROP_CURRENT_CALL:
                    callProcessor.dropCurrentCall((String) msg.obj());

                    break;

                case Event$UserAction.REQUEST_MEDIA_MUTE:
                    // Targets currentCallIndex, so the mute applies to the call made or answered
                    // last.
                    callProcessor.requestMediaMute(
                            currentCallIndex, Booleans.i2b(msg.arg1()), (String) msg.obj());
                    break;

                case Event$Push.PUSH_STATE_CHANGED:

                    InetAddress pushSocketAddress = null;
                    // A null obj is allowed, and a null address is then passed on.
                    if (msg.obj() != null) {
                        pushSocketAddress = (InetAddress) msg.obj();
                    }
                    callProcessor.onPushStateChanged(
                            Booleans.i2b(msg.arg1()), pushSocketAddress);

                    break;

                case Event$Call.CA_CALL_CHANGE_CALL_MODULE:

                    boolean on = Booleans.i2b(msg.arg1());
                    callProcessor.changeCallModule(currentCallIndex, on);
                    break;

                case Event$Call.MAKE_CALL_REQUST:

                    makeCall(msg);
                    break;

                case Event$Call.CA_DROP_CALL:
                    // Drops the current call, passing the string carried in obj.
                    callProcessor.dropCall(currentCallIndex, (String) msg.obj());
                    break;

                case Event$Call.CA_LAUNCH_CONFERENCE:
                    showConferenceActivity(msg.arg1());
                    break;

                case Event$Network.NETWORK_CHANGED:
                    NetworkState networkState = (NetworkState) msg.obj();
                    callProcessor.onNetworkStateChanged(networkState);
                    break;

                case Event$Call.CA_SET_CONTENT_SUPPORT:
                    callProcessor.setContentSupport(Booleans.i2b(msg.arg1()));
                    break;

                case Event$Call.CA_CALL_SESSION_CHANGED:

                    // Moves the observer callback onto the io scheduler, so observer code does not
                    // run on the call thread.
                    Observable.just((SparseArray<CallSession>) msg.obj())
                            .observeOn(Schedulers.io())
                            .subscribe(this::handleObserverChanged);
                    break;

                case Event$Call.CA_ANSWER_CALL:

                    // do nothing.
                    break;

                case Event$Call.CA_CONTENT_STATE_CHANGED:

                    handleContentState(msg);

                    // falls through to the log below

                default:
                    L.d(TAG, "unHandle msg = " + msg.what());
                    break;
            }

    }

    /** Handles a bus message, as {@link #handleMessage} does. */
    void invokeRxSubscriber(Msg msg) {
        // Runs on the caller's thread, which need not be the call thread.
        handleMessage(msg);
    }

    /** Handles a bus message that carries nothing but its what. */
    void invokeRxSubscriber(Integer what) {
        // Msg.obtain(what) leaves arg1 and arg2 at DEFAULT_INT and obj null. Only whats whose case
        // reads nothing else, such as BS_UPDATE_CALL_CONFIG, fit here. WS_SIGNALING, for example,
        // would throw NullPointerException on the null obj.
        handleMessage(Msg.obtain(what));
    }

    /** A push connection state, 1 connected, 0 not. */
    void invokeConnStateRxSubscriber(Integer state) {
        // Always passes a null address, unlike the PUSH_STATE_CHANGED case, which may carry one.
        callProcessor.onPushStateChanged(Booleans.i2b(state), null);
    }

    /** A response of the business server: a new login or config updates the provision. */
    void handleResponseEventType(Integer what) {
        // Goes through handleMessage, so a what with no matching case only reaches the default
        // log.
        invokeRxSubscriber(what);
    }

    /** The audio flow control switch, 1 on, 0 off. */
    void invokeMediaRxSubscriber(Integer enable) {
        callProcessor.setAudioFlowControl(enable);
    }

    private void handleContentState(Msg msg) {

        // obj must be a non-null ContentStateInfo, since getState is called on it without a check.
        ContentStateInfo state = (ContentStateInfo) msg.obj();

        if ("CONTENT_STATE_IDLE".equals(state.getState())) {
            L.i(TAG, "on content share stop");
            // Posted sticky, so a screen that registers later still receives the latest start or
            // stop. Each post replaces the previous sticky event of the same what.
            rxbus.postSticky(Msg.obtain(Event$Call.CA_CALL_ON_CONTENT_STOP));

        } else if ("CONTENT_STATE_RECEIVING".equals(state.getState())) {
            L.i(TAG, "on receiving content");
            rxbus.postSticky(Msg.obtain(Event$Call.CA_CALL_ON_CONTENT_START));

        } else {
            L.i(
                    TAG,
                    "ignore other content state, state is "
                            + state.getState());
        }

        // Forwarded in every branch, including ignored states, so the content processor sees each
        // change.
        contentController.postStateInfo(state);
    }

    private void updateProvision() {

        // The provision is rebuilt from callConfig on every update, so any config change since the
        // last update is picked up.
        String accountId = callConfig.getAccountId();
        String nemoAccount = callConfig.getNemoAccount();
        long nemoId = callConfig.getNemoId();
        long provisionVer = callConfig.getProvisionVersion();
        Provision provision = new Provision(accountId, nemoAccount, nemoId, provisionVer);

        provision.setDeviceType(callConfig.getDeviceType());

        L.i(TAG, "updateProvision, device model:" + Build.MODEL);
        provision.setMaxFrameRateTx(callConfig.getMaxFrameRateTx());
        provision.setMaxResolutionTx(callConfig.getMaxResolutionTx());
        // This runs after setMaxResolutionTx, so for the one model named here it overrides the
        // configured transmit resolution and sets maximum receive video to 1.
        if (TextUtils.equals(Build.MODEL, "B860AV1.1")) {

            provision.setMaxResolutionTx("640_360");
            provision.setMaxRecvVideo(1);
        }

        provision.setMaxFrameRateRx(callConfig.getMaxFrameRateRx());
        provision.setMaxResolutionRx(callConfig.getMaxResolutionRx());
        provision.setEnableIce(callConfig.isEnableIce());
        provision.setEnableOpus(callConfig.isEnableOpus());
        provision.setEnableMulti720P(callConfig.isEnableMulti720P());

        callProcessor.onProvisionChanged(provision);
    }

    @Override
    public void handleObserverChanged(SparseArray<CallSession> calls) {

        // While no observer has been set, session changes are dropped here.
        if (observer != null) {

            observer.onObserverChanged(calls);
        }
    }

    @Override
    public Drawable getContactAvatar(String remoteUri) {

        Drawable d = null;
        Resources res = context.getResources();

        BaseUriInfo callInfo = null;
        if (callInfo != null) {

            String url = callInfo.url;

        }

        return d;
    }

    @Override
    public void onFrame(ContentFrame frame, Bitmap[][] pictures) {

        contentBitmapCache.update(frame, pictures);
        // Posts the whole cached bitmap set sticky, so a subscriber that arrives later gets the
        // latest content at once.
        rxbus.postSticky(Msg.obtain(Event$Call.CA_CALL_ON__RECEIVE_CONTENT, contentBitmapCache.getBitmaps()));

        L.i(TAG, "on content bitmap ready, frame is  " + frame.toString());
        L.i(TAG, "bit map matrix size is " + pictures.length);
    }

    @Override
    public void onUnsupportedContent() {
    }

    private void makeCall(Msg msg) {
        // obj holds the number to dial.
        String n = (String) msg.obj();
        Map<String, String> param = new HashMap<>();
        String callNumber = callConfig.getCallerNumber();

        // Keeps what follows the first dash. For example, "12-345" gives indexOf 2, start 3 and
        // caller_number "345". With no dash, indexOf is -1, start is 0 and the whole number is
        // kept.
        int start = callNumber.indexOf("-") + 1;
        L.i(TAG, "caller number is " + callConfig.getCallerNumber());
        param.put("caller_number", callNumber.substring(start));

        String extParams = JsonUtil.toJson(param);

        // The returned index becomes currentCallIndex, the target of later mute, module-change and
        // drop requests.
        currentCallIndex = callProcessor.makeCall(n, extParams);
    }

    /** Add incoming call session */
    final void addIncomingCallSession(Msg msg) {

        CallInfo callInfo = (CallInfo) msg.obj();
        // Runs on the call thread, queued by handleIncomingCall. arg1 is the call index.
        callProcessor.addIncomingCallSession(msg.arg1(), callInfo);
    }

    private void handleIncomingCall(Msg msg) {

        if (msg == null) {
            return;
        }

        // The incoming message carries the call index in arg1, the conference flag in arg2 and the
        // CallInfo in obj.
        int callIndex = msg.arg1();
        boolean isConferenceInvite = Booleans.i2b(msg.arg2());

        CallInfo inComingCallInfo = ((CallInfo) msg.obj());
        String remoteURI = inComingCallInfo.getRemoteURI();

        // Queued on the call handler before any reject or answer queued further down. The session
        // is therefore added before those actions run, and only after this method returns.
        Observable.just(msg)
                .observeOn(HandlerScheduler.from(handler))
                .subscribe(this::addIncomingCallSession);

        L.e(TAG, "on incoming call info == " + inComingCallInfo);

        boolean invisibleine = false, isPrivacy = false;
        RemoteUri parser = new RemoteUri(remoteURI);

        UserProfile profile = null;
        UserDevice device = null;

        boolean checkContact = profile != null || device != null;

        if (profile != null && profile.privacy || device != null && device.privacy) {

            isPrivacy = true;
        }

        if (profile != null && profile.hasObserverPermission) {
            invisibleine = true;
        }

        boolean isAlreadyInCall = callProcessor.isInMutualCall();
        boolean isOutgoingMode = callProcessor.isOutgoing();
        boolean allowStranger = callConfig.isAllowStranger();
        // Both call modes are matched by exact string, so any other mode leaves both flags false.
        boolean isObserverInvite =
                "CallMode_Observed".equals(inComingCallInfo.getCallMode());

        boolean isContentOnly =
                "CallMode_ContentOnly".equals(inComingCallInfo.getCallMode());

        L.i(
                TAG,
                "handleIncomingCallCheckResult status, callIndex:"
                        + callIndex
                        + ", isConferenceInvite:"
                        + isConferenceInvite
                        + ", checkContact:"
                        + checkContact
                        + ", checkPrivcacy:"
                        + isPrivacy
                        + ", isOutgoingMode:"
                        + isOutgoingMode
                        + ", allowStranger:"
                        + allowStranger
                        + ", isObserverCall:"
                        + isObserverInvite
                        + ", isAlreadyIncall:"
                        + isAlreadyInCall
                        + ", CallMode:"
                        + inComingCallInfo.getCallMode());

        // 如果主动呼出中收到邀请也会被drop掉
        if (isOutgoingMode) {
            // The drop reason is "BUSY". The call index comes from arg1.
            Observable.just(msg.arg1())
                    .observeOn(HandlerScheduler.from(handler))
                    .subscribe(this::rejectAsBusy);
            L.i(TAG, "handleIncomingCallCheckResult drop call because of isOutgoingMode.");
        } else {

            // dropPending is read once here, and it only steers the privacy branch below.
            boolean dropObserverInvite = dropPending;

            // The checks run in order and the first match wins: a conference invite during a call,
            // then the privacy branch, then the authentication rule, then a call already ringing.
            // Only a call that passes all of them reaches the final postIncomingCall.
            if (isConferenceInvite && isAlreadyInCall) {

                // A conference invite during a call is shown only when the caller is a known
                // contact or strangers are allowed. Otherwise it is dropped with
                // AUTHENTICATION_ERROR.
                if (checkContact || allowStranger) {

                    postIncomingCall(callIndex, inComingCallInfo, isConferenceInvite);

                } else {

                    Observable.just(msg.arg1())
                            .observeOn(HandlerScheduler.from(handler))
                            .subscribe(this::rejectAuthFailure);
                    L.i(
                            TAG,
                            "handleIncomingCallCheckResult drop  conference invite call, because of Authentication Error. check result:"
                                    + checkContact
                                    + ", CallMode:"
                                    + inComingCallInfo.getCallMode());
                }

            } else if (dropObserverInvite && checkContact && isPrivacy) {

                // An observed-mode invite is answered without showing the conference screen.
                if (!isObserverInvite) {

                    showConferenceActivity(callIndex);
                }

                // Answers on the call thread with the index and CallInfo of the original message.
                Observable.just(msg)
                        .observeOn(HandlerScheduler.from(handler))
                        .subscribe(this::answerIncomingCall);
                L.i(TAG, "handleIncomingCallCheckResult drop call because of isOutgoingMode.");
            } else if (!checkContact && !allowStranger
                    || checkContact && !isPrivacy && isObserverInvite) {

                // Rejects in two separate cases, because && binds tighter than ||. The first is a
                // non-contact when strangers are barred. The second is a contact without privacy
                // sending an observed-mode invite.
                Observable.just(msg.arg1())
                        .observeOn(HandlerScheduler.from(handler))
                        .subscribe(this::rejectAuthFailureConference);
                L.i(
                        TAG,
                        "handleIncomingCallCheckResult drop call because of Authentication Error. check result:"
                                + checkContact
                                + ", CallMode:"
                                + inComingCallInfo.getCallMode());

            } else if (callProcessor.isOnReceivingIncomingCall()) {

                // A second incoming call that arrives while one is still ringing is turned away as
                // busy.
                Observable.just(msg.arg1())
                        .observeOn(HandlerScheduler.from(handler))
                        .subscribe(this::rejectBusyConference);
                L.i(
                        TAG,
                        "handleIncomingCall drop call because is receiving a incoming call");
            } else {

                // The call passed every check. It is published sticky for the UI to decide on, not
                // answered here.
                postIncomingCall(callIndex, inComingCallInfo, isConferenceInvite);
            }
        }
    }

    private void rejectAsBusy(Integer id) {

        callProcessor.dropCall(id, "BUSY");
    }

    private void rejectAuthFailure(Integer id) {

        callProcessor.dropCall(id, "AUTHENTICATION_ERROR");
    }

    private void answerIncomingCall(Msg msg) {

        // Uses the index in arg1 and the CallInfo in obj of the incoming message.
        callProcessor.answerCall(msg.arg1(), (CallInfo) msg.obj());
    }

    private void rejectAuthFailureConference(Integer id) {

        callProcessor.dropCall(id, "AUTHENTICATION_ERROR");
    }

    private void rejectBusyConference(Integer id) {

        callProcessor.dropCall(id, "BUSY");
    }

    private void postIncomingCall(
            int callIndex, CallInfo inComingCallInfo, boolean isConferenceInvite) {

        // arg1 carries the conference flag via Booleans.b2i and arg2 the call index, the reverse
        // of the incoming message, so readers must take the index from arg2. The event is sticky,
        // so a UI registering later still sees the pending call.
        rxbus.postSticky(
                Msg.obtain(
                        Event$Call.CA_CALL_ON_INCOMING_CALL_REQUEST,
                        Booleans.b2i(isConferenceInvite),
                        callIndex,
                        inComingCallInfo));
    }

    /** Operate to accept or reject a incoming call of SDK */
    private void answerOrDrop(CallInfo callInfo, int callIndex, boolean isAnswer) {

        if (isAnswer) {

            // Recorded before answering, so later mute, module-change and drop requests target
            // this call.
            currentCallIndex = callIndex;
            callProcessor.answerCall(callIndex, callInfo);

        } else {

            callProcessor.dropCall(callIndex, "busy");
        }
    }

    private void showConferenceActivity(int callIndex) {
        L.i(TAG, "showConferenceActivity for " + callIndex);
        if (conferenceLauncher != null) conferenceLauncher.showConference(callIndex);
    }

    // ===============================================================================================

    public boolean isNotCallThread() {
        // Compares the current thread with the thread of the handler's looper, so this returns
        // false only on the call thread.
        return Thread.currentThread() != handler.getLooper().getThread();
    }
}
