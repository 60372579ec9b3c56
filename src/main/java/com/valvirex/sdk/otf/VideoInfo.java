/*
 * Holds one layout entry as six final fields that the constructor sets once, so an instance never
 * changes after it is built and the getters only read those values back.
 */
package com.valvirex.sdk.otf;

/**
 * One video of the call's layout: whose it is and the stream that shows it.
 */
public class VideoInfo {

    private final int participantId;
    private final String remoteName;
    private final String dataSourceID;
    private final boolean content;
    private final boolean audioMute;
    private final boolean videoMute;

    public VideoInfo(int participantId, String remoteName, String dataSourceID, boolean content,
                     boolean audioMute, boolean videoMute) {
        this.participantId = participantId;
        this.remoteName = remoteName;
        this.dataSourceID = dataSourceID;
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
        // Prints only the participant id, name and data source id: the content flag and both mute
        // flags are left out, so two entries that differ only in those print the same.
        return "VideoInfo{" + participantId + ", " + remoteName + ", " + dataSourceID + "}";
    }
}
