package com.zennotec.dzfy.mobile;

/**
 * Raw resource ids, with type byte 0x05.
 */
public final class R$raw {
    /**
     * beep is the only raw resource, entry 0.
     */
    public static final int beep=0x7f050000;

}
