/*
 * Holds five consecutive whiteboard sharing event codes, 0x3A99 through 0x3A9D, which is decimal
 * 15001 to 15005.
 */
package com.valvirex.shared;

public final class Event$SharingModule {

    public static final int RESOURCE_SHARING_WHITEBOARD_MESSAGE = 0x00003A99;

    public static final int RESOURCE_SHARING_WHITEBOARD_START = 0x00003A9A;

    public static final int RESOURCE_SHARING_WHITEBOARD_STOP = 0x00003A9B;

    public static final int RESOURCE_SHARING_WHITEBOARD_ERROR = 0x00003A9C;

    public static final int RESOURCE_SHARING_WHITEBOARD_MESSAGES = 0x00003A9D;

}
