/*
 * Tracks one engine call. callIndex, remote URI and direction are fixed at construction, while
 * mode, state, reason, meeting id, accepted and mute flags change through setters. NemoSDK reads
 * state and reason when a CA_CALL_STATE_CHANGED message carries a session.
 */
package com.valvirex.module.call.data;

/**
 * One call of the engine, keyed by its call index. Direction 0 is outgoing, 1 incoming. The state
 * is the engine's CALL_STATE_* name, null until the engine reports one.
 */
public class CallSession {

    /**
     * Public and final, so readers take the index and direction directly.
     */
    public final int callIndex;
    public final int direction;
    private final String remoteUri;
    private String callMode;
    private String state;
    private String reason;
    private String meetingId;
    private boolean accepted;
    private boolean videoMute;
    private boolean micMute;

    public CallSession(int callIndex, String remoteUri, int direction, String callMode) {
        this.callIndex = callIndex;
        this.remoteUri = remoteUri;
        this.direction = direction;
        this.callMode = callMode;
    }

    public String callMode() {
        return callMode;
    }

    public void setCallMode(String callMode) {
        this.callMode = callMode;
    }

    /**
     * NemoSDK maps CALL_STATE_CONNECTING, CONNECTED and DISCONNECTED to its listener states and
     * ignores any other value, null included.
     */
    public String state() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Null here reaches the NemoSDK listener as an empty string.
     */
    public String reason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    /**
     * Only 0 counts as outgoing, so any other direction value reads as not outgoing.
     */
    public boolean isOutgoing() {
        return direction == 0;
    }

    public void setVideoMute(boolean videoMute) {
        this.videoMute = videoMute;
    }

    public void setMicMute(boolean micMute) {
        this.micMute = micMute;
    }

    /**
     * Meeting id, accepted and the mute flags have no getters; this text is where they show.
     */
    @Override
    public String toString() {
        return "CallSession{index=" + callIndex + ", remote=" + remoteUri + ", direction=" + direction
                + ", mode=" + callMode + ", state=" + state + ", reason=" + reason + ", meetingId="
                + meetingId + ", accepted=" + accepted + ", videoMute=" + videoMute + ", micMute="
                + micMute + "}";
    }
}
