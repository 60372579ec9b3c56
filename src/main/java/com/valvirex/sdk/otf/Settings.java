package com.valvirex.sdk.otf;

/**
 * What the app hands to {@link NemoSDK#init}: the id the meeting cloud knows the app by.
 */
public class Settings {

    private final String appId;

    public Settings(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
