/*
 * Holds, unchanged after construction, a call's new video layout: speaker and double-screen flags,
 * content sharing, sound track count and one entry per video tile. NemoSDK turns its tiles into
 * VideoInfo objects for the listener.
 */
package com.valvirex.module.call.data;

import java.util.ArrayList;

/**
 * A new video layout of the call.
 */
public class LayoutChange {

    public final boolean isSpeaker;
    public final boolean doubleScreen;
    public final boolean contentShare;
    public final int soundTrackSize;
    /**
     * The list itself is kept as passed, so its contents can still change through the caller's
     * reference.
     */
    public final ArrayList<SDKLayoutInfo> layoutInfos;

    public LayoutChange(boolean isSpeaker, boolean doubleScreen, boolean contentShare,
                        int soundTrackSize, ArrayList<SDKLayoutInfo> layoutInfos) {
        this.isSpeaker = isSpeaker;
        this.doubleScreen = doubleScreen;
        this.contentShare = contentShare;
        this.soundTrackSize = soundTrackSize;
        this.layoutInfos = layoutInfos;
    }
}
