/*
 * Treats a null collection the same as an empty one.
 */
package com.valvirex.util;

import java.util.Collection;

public class Optionals {

    public static boolean isEmtpy(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
