/*
 * Holds the single network event code, 0x03E8, which equals 1000.
 */
package com.valvirex.shared;

public final class Event$Network {

    private Event$Network() {}

    public static final int NETWORK_CHANGED = 0x000003E8;
}
