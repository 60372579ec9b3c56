/*
 * Holds, unchanged after construction, one video tile of the engine's layout: the participant, the
 * remote name, the data source id that selects the stream, the tile's video state and flags for
 * content, audio mute and video mute. NemoSDK copies every field except the video state into a
 * VideoInfo for its listener.
 */
package com.valvirex.module.call.data;

/**
 * One video tile of the engine's layout: whose stream it shows and in what state
 * (kLayoutState*).
 */
public class SDKLayoutInfo {

    private final int participantId;
    private final String remoteName;
    private final String dataSourceID;
    /**
     * A kLayoutState* name. NemoSDK's layout handler does not pass it on, so only readers of this
     * class see it.
     */
    private final String layoutVideoState;
    private final boolean content;
    private final boolean audioMute;
    private final boolean videoMute;

    public SDKLayoutInfo(int participantId, String remoteName, String dataSourceID,
                         String layoutVideoState, boolean content, boolean audioMute, boolean videoMute) {
        this.participantId = participantId;
        this.remoteName = remoteName;
        this.dataSourceID = dataSourceID;
        this.layoutVideoState = layoutVideoState;
        this.content = content;
        this.audioMute = audioMute;
        this.videoMute = videoMute;
    }

    public int getParticipantId() {
        return participantId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getDataSourceID() {
        return dataSourceID;
    }

    public String getLayoutVideoState() {
        return layoutVideoState;
    }

    public boolean isContent() {
        return content;
    }

    public boolean isAudioMute() {
        return audioMute;
    }

    public boolean isVideoMute() {
        return videoMute;
    }

    @Override
    public String toString() {
        // Gives the participant, name, source id and video state; the three flags are not in the
        // text.
        return "SDKLayoutInfo{" + participantId + ", " + remoteName + ", " + dataSourceID + ", "
                + layoutVideoState + "}";
    }
}
