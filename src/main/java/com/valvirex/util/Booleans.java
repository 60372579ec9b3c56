package com.valvirex.util;

import org.apache.commons.lang.BooleanUtils;

/**
 * 0/1 flags of bus messages to booleans and back.
 */
public class Booleans {

    public static boolean i2b(int i) {
        return BooleanUtils.toBoolean(i);
    }

    public static int b2i(boolean b) {
        return BooleanUtils.toInteger(b);
    }
}
