package android.util;

import android.os.Handler;

/**
 * A Handler on a looper thread of its own that hands each message to a callback.
 */
public class ThreaderCallbackHandler extends ThreadedHandler {

    private ThreaderCallbackHandler(String name, int priority, Handler.Callback callback) {
        super(startLooper(name, priority), callback);
    }

    public static ThreaderCallbackHandler create(String name, int priority, Handler.Callback callback) {
        return new ThreaderCallbackHandler(name, priority, callback);
    }
}
