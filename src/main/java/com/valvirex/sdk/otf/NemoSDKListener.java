package com.valvirex.sdk.otf;

import android.graphics.Bitmap;

import java.util.List;

/**
 * What a call tells the app, always on the main thread.
 */
public interface NemoSDKListener {

    enum CallState {
        CONNECTING, CONNECTED, DISCONNECTED
    }

    enum ContentState {
        ON_START, ON_STOP
    }

    void onCallFailed(int errorCode);

    void onCallStateChange(CallState state, String reason);

    void onVideoDataSourceChange(List<VideoInfo> videoInfos);

    void onContentStateChanged(ContentState state);

    void onNewContentReceive(Bitmap content);
}
