/*
 * Holds two user-action event codes, 0x1388 and 0x1389, decimal 5000 and 5001.
 */
package com.valvirex.shared;

public final class Event$UserAction {

    private Event$UserAction() {}

    public static final int REQUEST_MEDIA_MUTE=0x00001388;

    public static final int REQUEST_QUIT_APP = 0x00001389;
}
