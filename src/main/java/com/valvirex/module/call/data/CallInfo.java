/*
 * Holds, unchanged after construction, the remote URI, peer type and call mode of an incoming
 * call.
 */
package com.valvirex.module.call.data;

/**
 * What the engine tells about an incoming call.
 */
public class CallInfo {

    private final String remoteURI;
    private final String peerType;
    private final String callMode;

    public CallInfo(String remoteURI, String peerType, String callMode) {
        this.remoteURI = remoteURI;
        this.peerType = peerType;
        this.callMode = callMode;
    }

    public String getRemoteURI() {
        return remoteURI;
    }

    public String getPeerType() {
        return peerType;
    }

    public String getCallMode() {
        return callMode;
    }

    @Override
    public String toString() {
        // All three fields go into the text, and null ones show as "null".
        return "CallInfo{remote=" + remoteURI + ", peerType=" + peerType + ", mode=" + callMode + "}";
    }
}
