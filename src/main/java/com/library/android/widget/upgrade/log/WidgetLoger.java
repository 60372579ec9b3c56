/*
 * Thin static front for AppLog that drops calls when the configured closed flag is set. The
 * single-argument v, d, i, w and e look up their caller on the stack, use its class name as the
 * tag and prefix the message with the caller's method and line. They then forward to the matching
 * tag overload, which checks the flag again and calls AppLog. debug adds a second flag on top of
 * the first, and trace forwards with no extra data.
 */
package com.library.android.widget.upgrade.log;

import com.library.android.widget.basic.config.ConfigProperties;
import com.zennotec.android.commons.log.AppLog;

import java.util.Map;

/**
 * 日志打印管理器
 */
public class WidgetLoger {

    /**
     * Read once when the class loads, so a later change to ConfigProperties does not affect an
     * already loaded logger.
     */
    private static boolean CLOSE = ConfigProperties.LOGER_CLOSED;
    private static boolean DEBUG_CLOSED = ConfigProperties.LOGER_DEBUG_CLOSED;

    public static void v(String msg) {
        if (!CLOSE) {
            StackTraceElement e = new Throwable().getStackTrace()[1];
            v(e.getClassName(), String.format("[%s][%d]%s", e.getMethodName(), e.getLineNumber(), msg));
        }
    }

    public static void d(String msg) {
        if (!CLOSE) {
            StackTraceElement e = new Throwable().getStackTrace()[1];
            d(e.getClassName(), String.format("[%s][%d]%s", e.getMethodName(), e.getLineNumber(), msg));
        }
    }

    public static void i(String msg) {
        if (!CLOSE) {
            StackTraceElement e = new Throwable().getStackTrace()[1];
            i(e.getClassName(), String.format("[%s][%d]%s", e.getMethodName(), e.getLineNumber(), msg));
        }
    }

    public static void w(String msg) {
        if (!CLOSE) {
            StackTraceElement e = new Throwable().getStackTrace()[1];
            w(e.getClassName(), String.format("[%s][%d]%s", e.getMethodName(), e.getLineNumber(), msg));
        }
    }

    public static void e(String msg) {
        if (!CLOSE) {
            StackTraceElement e = new Throwable().getStackTrace()[1];
            e(e.getClassName(), String.format("[%s][%d]%s", e.getMethodName(), e.getLineNumber(), msg));
        }
    }

    public static void debug(String tag, String msg) {
        // Both flags must be off: DEBUG_CLOSED is checked here and CLOSE again inside i(tag, msg).
        if (!DEBUG_CLOSED) {
            i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (!CLOSE) {
            AppLog.verbose(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (!CLOSE) {
            AppLog.debug(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!CLOSE) {
            AppLog.info(tag, msg);
        }
    }

    public static void i(String tag, Exception e) {
        if (!CLOSE) {
            AppLog.infoWithThrowable(tag, e);
        }
    }

    public static void i(String tag, Throwable e) {
        if (!CLOSE) {
            AppLog.infoWithThrowable(tag, e);
        }
    }

    public static void w(String tag, String msg) {
        if (!CLOSE) {
            AppLog.warn(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (!CLOSE) {
            AppLog.error(tag, msg);
        }
    }

    public static void e(String tag, Exception e) {
        if (!CLOSE) {
            AppLog.errorWithThrowable(tag, e);
        }
    }

    public static void e(String tag, Throwable e) {
        if (!CLOSE) {
            AppLog.errorWithThrowable(tag, e);
        }
    }

    /**
     * 跟踪日志打印
     */
    public static void trace(String tag, String msg) {
        if (!CLOSE) {
            AppLog.trace(tag, msg, (Map) null);
        }
    }
}
