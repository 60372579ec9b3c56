package com.zennotec.dzfy.mobile;

/**
 * Array resource ids, with type byte 0x0a.
 */
public final class R$array {
    /**
     * Declaration order does not set the index. adBlockUrl is entry 1, while ids, declared after
     * it, is entry 0.
     */
    public static final int adBlockUrl=0x7f0a0001;
    public static final int ids=0x7f0a0000;
}
