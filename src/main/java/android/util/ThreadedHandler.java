/*
 * Builds a Handler bound to a newly started HandlerThread, so messages sent to it run on that
 * thread and not on the caller's.
 */
package android.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * A Handler on a looper thread of its own.
 */
public class ThreadedHandler extends Handler {

    protected ThreadedHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    static Looper startLooper(String name, int priority) {
        HandlerThread thread = new HandlerThread(name, priority);
        // The thread is started first because getLooper waits for a running thread's looper to be
        // ready.
        thread.start();
        return thread.getLooper();
    }

    public static ThreadedHandler create(String name, int priority) {
        return new ThreadedHandler(startLooper(name, priority), null);
    }
}
