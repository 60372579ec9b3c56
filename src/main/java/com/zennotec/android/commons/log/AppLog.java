/*
 * Static front over a single Logger2 built by LoggerFactory in init. Each method first asks that
 * logger whether the tag and level are loggable, and forwards the call only then. init must run
 * before any other method, because they all use the field directly. trace adds a default logType,
 * and assertion maps to the logger's wtf.
 */
package com.zennotec.android.commons.log;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppLog {

	/**
	 * Assigned only by init. If creation returns null, only an error about the
	 * assets/log4a.properties config is reported.
	 */
	private static Logger2 logger;

	public static void init(Context context) {
		logger = LoggerFactory.createLogger(context);
		if(logger == null) {
			Log4aUtils.error("日志组件未正确初使化，请检查assets/log4a.properties配置");
		}
	}
	

	/**
	 * 追踪级别,最详细的日志,应该只用于开发阶段
	 */
	public static void verbose(String tag, String msg) {
		if (logger.isLoggable(tag, LogLevel.VERBOSE)) {
			logger.verbose(tag, msg);
		}
	}

	/**
	 * 调试级别,开发人员用日志
	 */
	public static void debug(String tag, String msg) {
		if (logger.isLoggable(tag, LogLevel.DEBUG)) {
			logger.debug(tag, msg);
		}
	}

	/**
	 * 一般信息级别
	 */
	public static void info(String tag, String msg) {
		if (logger.isLoggable(tag, LogLevel.INFO)) {
			logger.info(tag, msg);
		}
	}

	/**
	 * 一般信息级别
	 */
	public static void infoWithThrowable(String tag, Throwable error) {
		// Forwards only the throwable, through infoThrowable, with no message.
		if (logger.isLoggable(tag, LogLevel.INFO)) {
			logger.infoThrowable(tag, error);
		}
	}

	/**
	 * 警告级别，可能有潜在的错误
	 */
	public static void warn(String tag, String msg) {
		if (logger.isLoggable(tag, LogLevel.WARN)) {
			logger.warn(tag, msg);
		}
	}

	/**
	 * 警告级别，可能有潜在的错误
	 */
	public static void warnWithThrowable(String tag, String msg, Throwable error) {
		if (logger.isLoggable(tag, LogLevel.WARN)) {
			logger.warn(tag, msg, error);
		}
	}

	/**
	 * 错误级别，错误事件，但仍然不影响应用程序继续运行
	 */
	public static void error(String tag, String msg) {
		if (logger.isLoggable(tag, LogLevel.ERROR)) {
			logger.error(tag, msg);
		}
	}

	/**
	 * 错误级别，仅描述异常，而不对异常描述
	 */
	public static void errorWithThrowable(String tag, Throwable error) {
		if (logger.isLoggable(tag, LogLevel.ERROR)) {
			logger.errorThrowable(tag, error);
		}
	}

	/**
	 * 错误级别，仅描述异常，并对异常描述
	 */
	public static void errorWithMessageAndThrowable(String tag, String msg, Throwable error) {
		if (logger.isLoggable(tag, LogLevel.ERROR)) {
			logger.error(tag, msg, error);
		}
	}
	
	/**
	 * A null class logs nothing; otherwise the class's simple name becomes the tag.
	 */
	public static void errorForClass(Class<?> clazz, String msg, Throwable error) {
		if (clazz != null) {
			errorWithMessageAndThrowable(clazz.getSimpleName(), msg, error);
		}
	}

	public static void trace(String tag, String msg, Map<String, Object> extra) {
		if (logger.isLoggable(tag, LogLevel.TRACE)) {
			// A null extra becomes a new map. A non-null extra is the caller's own map, so the
			// default logType is written into it in place.
			if(extra == null) {
				extra = new HashMap<String, Object>(1); 
			}
			// The default is the type-name string of LogType.ACTION. Callers such as ActivityTracker put their
			// own type-name string, which is left unchanged.
			if(!extra.containsKey("logType")) {//默认设置为ACTION类型日志
				extra.put("logType", LogType.ACTION.getTypeName());
			}
			logger.trace(tag, msg, extra);
		}
	}

	/**
	 * ASSERT level, forwarded to the logger's wtf.
	 */
	public static void assertion(String tag, String msg, Throwable error) {
		if (logger.isLoggable(tag, LogLevel.ASSERT)) {
			logger.wtf(tag, msg, error);
		}
	}
}
