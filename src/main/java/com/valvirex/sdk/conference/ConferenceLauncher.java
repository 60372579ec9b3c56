package com.valvirex.sdk.conference;

/**
 * Shows the conference screen of a call.
 */
public interface ConferenceLauncher {

    void showConference(int callIndex);
}
