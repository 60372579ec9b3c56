package com.valvirex.sdk.otf;

/**
 * The result of {@link NemoSDK#connectNemo}, on the main thread.
 */
public interface ConnectNemoCallback {

    void onSuccess(String extId);

    void onFailed(int errorCode);
}
