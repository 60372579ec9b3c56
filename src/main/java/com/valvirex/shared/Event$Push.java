/*
 * Declares push and websocket event codes from 0x07D0 to 0x07D7 (2000 to 2007); no constant here
 * takes 0x07D1.
 */
package com.valvirex.shared;

public final class Event$Push {

    public static final int PUSH_STATE_CHANGED = 0x000007D0;

    public static final int WS_BUSINESS = 0x000007D2;

    public static final int WS_REAL_NOTIFICATION = 0x000007D3;

    public static final int WS_BIND = 0x000007D4;

    public static final int WS_SIGNALING = 0x000007D5;

    public static final int WS_KICKED_OUT = 0x000007D6;

    public static final int WS_TO_SEND = 0x000007D7;

}
