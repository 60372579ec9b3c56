/*
 * Ends the app's own process and wraps Thread.sleep. exitProcess first calls onTerminate on the
 * application object. It then starts a thread that waits one second and calls exitKill, and
 * exitKill kills the current pid at once.
 */
package com.library.android.widget.utils;

import android.content.Context;
import android.os.Process;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.upgrade.log.WidgetLoger;

public class WidgetThreadUtils {

    /**
     * 强制结束程序
     */
    public static void exitKill() {
        Process.killProcess(Process.myPid());
    } // function end

    /**
     * 结束当前应用进程.
     *
     * @param ctx
     */
    public static void exitProcess(Context ctx) {
        WidgetApplication application = WidgetApplication.getWidgetApplication();
        // Calls onTerminate directly, before the kill is scheduled.
        application.onTerminate();
        // The wait runs on its own thread, so exitProcess returns immediately and the caller keeps
        // running for about a second.
        new Thread() {
            public void run() {
                WidgetThreadUtils.sleep(1000L);
                exitKill();
            }
        }.start();
    }

    /**
     * 封装Thread的超时
     *
     * @param millis 毫秒
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            WidgetLoger.e("CoreThreadUtils", e);
        }
    }
}
