/*
 * Carries one bus event: an int what, two int arguments, an object and a Bundle that is created on
 * demand. Instances come from the obtain factories, which fill any argument not given with
 * DEFAULT_INT. The accessors read the fields back, and data() creates the Bundle on first use. The
 * package-private recycle puts every field back to its default and empties a Bundle that already
 * exists.
 */
package com.valvirex.msg;

import android.os.Bundle;

import java.util.Locale;

public final class Msg {

    /**
     * Marks an argument the caller did not supply. A real Integer.MIN_VALUE argument therefore
     * looks the same as a missing one.
     */
    public static final int DEFAULT_INT = Integer.MIN_VALUE;

    private int what;
    private int arg1;
    private int arg2;
    private Object obj;
    private Bundle data;

    private Msg() {
    }

    private Msg(int what, int arg1, int arg2, Object obj) {
        this.what = what;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.obj = obj;
    }

    public static Msg obtain(int what) {
        return obtain(what, DEFAULT_INT, DEFAULT_INT, null);
    }

    public static Msg obtain(int what, int arg1) {
        return obtain(what, arg1, DEFAULT_INT, null);
    }

    public static Msg obtain(int what, int arg1, Object obj) {
        return obtain(what, arg1, DEFAULT_INT, obj);
    }

    public static Msg obtain(int what, int arg1, int arg2) {
        return obtain(what, arg1, arg2, null);
    }

    public static Msg obtain(int what, Object obj) {
        return obtain(what, DEFAULT_INT, DEFAULT_INT, obj);
    }

    public static Msg obtain(int what, int arg1, int arg2, Object obj) {
        Msg msg = new Msg();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        return msg;
    }

    public int what() {
        return what;
    }

    public int arg1() {
        return arg1;
    }

    public int arg2() {
        return arg2;
    }

    public Object obj() {
        return obj;
    }

    /**
     * The first call allocates the Bundle, so later calls and toString see the same instance.
     */
    public Bundle data() {
        if (data == null) {
            data = new Bundle();
        }
        return data;
    }

    void recycle() {
        what = Msg.DEFAULT_INT;
        arg1 = Msg.DEFAULT_INT;
        arg2 = Msg.DEFAULT_INT;
        obj = null;
        // data is created lazily and may not exist yet
        if (data != null) {
            data.clear();
        }
    }

    @Override
    public String toString() {
        // Locale.US keeps the %d output in ASCII digits whatever the default locale is. When
        // data() was never called, the bundle part prints as null.
        return String.format(Locale.US, "Msg{what: %d, arg1: %d, arg2: %d, obj: %s, bundle: {%s}}",
                what, arg1, arg2, obj, data);
    }
}
