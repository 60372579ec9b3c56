package vulture.module.call.sdk;

import android.util.NetworkState;

/**
 * The native media engine: signalling, media and layout of the calls. It reports back through
 * {@link ICallSdkObserver}.
 */
public interface ICallSdk {

    void setLayoutConfig(String config);

    void setAIModuleConfig(int config);

    void setAudioFeature(int enable, int feature, int reserved);

    void heartbeat(long createTime);

    /** @return the index of a new outgoing call. */
    int prepareCall();

    void makeCall(int callIndex, String remoteUri, String extension, String peerType, String callMode,
                  String meetingId, String source);

    void dropCall(int callIndex, String reason);

    void changeCallMode(int callIndex, String callMode);

    void answerCall(int callIndex, String remoteUri, String peerType, String callMode, boolean audioOnly);

    String getStatisticsInfo();

    void setLayoutForceTarget(int target);

    void notifyNetworkChanged(NetworkState state);

    void setContentSupport(boolean support);

    void notifyCDRResult(boolean success, int cdrId);

    void setAudioConfig(String key, int value);

    void notifyCallMsgReceived(String message);

    void setConfig(String config);

    void mute(int callIndex, String mediaType, boolean mute);

    void setAudioEvent(String event);
}
