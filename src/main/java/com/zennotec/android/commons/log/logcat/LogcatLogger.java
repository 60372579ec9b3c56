/*
 * Logger that writes to Android logcat through android.util.Log. TRACE is never loggable here and
 * trace has an empty body, so trace records never reach logcat. For the other levels the check
 * uses Log.isLoggable with the mapped Android priority when the logger is built with true, and
 * otherwise ConfigurableLogger's own check.
 */
package com.zennotec.android.commons.log.logcat;

import android.util.Log;

import com.zennotec.android.commons.log.ConfigurableLogger;
import com.zennotec.android.commons.log.LogLevel;

import java.util.Map;

/**
 * 打印输出日志到控制台
 */
public class LogcatLogger extends ConfigurableLogger {
	/**
	 * Left false by the no-arg constructor, which means the parent check is used.
	 */
	private boolean useIsLoggable;

	public LogcatLogger() {
	}
	/**
	 * 
	 * @param useIsLoggable
	 *            是否通过Jdk决定当前的指定的LogLevel是否可以使用，以设置"adb shell setprop
	 *            log.tag.<YOUR_LOG_TAG> <LEVEL>"命令为定,否则使用父定义的方式判断
	 * @link android.util.Log.isLoggable(String tag,int level)
	 */
	public LogcatLogger(boolean useIsLoggable) {
		this.useIsLoggable = useIsLoggable;
	}

	@Override
	public boolean isLoggable(String tag, LogLevel level) {
		boolean isLoggable = false;
		if(LogLevel.TRACE.equals(level)) {//不打印到控制台
			isLoggable = false;
		} else if(this.useIsLoggable) {
			// Log.isLoggable follows the tag's log.tag system property. For example, with the tag
			// set to WARN, a DEBUG check is false and an ERROR check is true.
			isLoggable = Log.isLoggable(tag, toAndroidPriority(level));
		} else {
			isLoggable = super.isLoggable(tag, level);
		}
		return isLoggable;
	}

	private int toAndroidPriority(LogLevel level) {
		// A null level, or any level not in the chain below, keeps Integer.MAX_VALUE.
		int priority = Integer.MAX_VALUE;
		if (level != null) {
			if (level.equals(LogLevel.VERBOSE)) {
				priority = android.util.Log.VERBOSE;
			} else if (level.equals(LogLevel.DEBUG)) {
				priority = android.util.Log.DEBUG;
			} else if (level.equals(LogLevel.INFO)) {
				priority = android.util.Log.INFO;
			} else if (level.equals(LogLevel.WARN)) {
				priority = android.util.Log.WARN;
			} else if (level.equals(LogLevel.ERROR)) {
				priority = android.util.Log.ERROR;
			} else if (level.equals(LogLevel.ASSERT)) {
				priority = android.util.Log.ASSERT;
			}
		}
		return priority;
	}

	@Override
	public void verbose(String tag, String msg) {
		Log.v(tag, msg);
	}

	@Override
	public void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	@Override
	public void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	@Override
	public void info(String tag, String msg, Throwable error) {
		Log.i(tag, msg, error);
	}

	@Override
	public void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	@Override
	public void warn(String tag, String msg, Throwable error) {
		Log.w(tag, msg, error);
	}

	@Override
	public void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	@Override
	public void error(String tag, String msg, Throwable error) {
		Log.e(tag, msg, error);
	}

	@Override
	public void trace(String tag, String msg, Map<String, Object> extra) {//以空方法进行覆盖以屏蔽不打印到控制台
	}

	@Override
	public void wtf(String tag, String msg, Throwable error) {
		// ASSERT-level messages go to logcat through Log.wtf.
		Log.wtf(tag, msg, error);
	}
}
