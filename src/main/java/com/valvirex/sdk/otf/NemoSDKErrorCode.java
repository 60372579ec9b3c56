package com.valvirex.sdk.otf;

/**
 * Why a connect or a call failed.
 */
public final class NemoSDKErrorCode {

    public static final int WRONG_PASSWORD = 1;
    public static final int INVALID_PARAM = 2;
    public static final int NETWORK_UNAVAILABLE = 3;
    public static final int HOST_ERROR = 4;

    private NemoSDKErrorCode() {
    }
}
