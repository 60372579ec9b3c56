/*
 * Contract for configurable loggers. LoggerFactory creates each one by reflection and calls init
 * with the appender properties and the per-tag levels. CompositeLogger calls isLoggable before
 * each forwarded message.
 */
package com.zennotec.android.commons.log;

import java.util.Map;

public interface Logger2 {
	void init(Map<String,String> properties,Map<String,String> config);

	void verbose(String tag ,String msg);

	void trace(String tag,String  msg,Map<String,Object> map);

	void info(final String tag,final String msg, Throwable t);

	void infoThrowable(String tag, Throwable t);

	void debug(String tag,String msg);

	void wtf(final String tag, final String msg, Throwable t);

	/**
	 * Two-argument info; CompositeLogger calls it with the tag and then the message.
	 */
	void info(String msg, String msg1);

	void warn(String tag, String msg);

	void warn(final String tag,final String msg, Throwable t);

	void error(final String tag,final String msg, Throwable t);

	void error(String tag, String msg);

	void errorThrowable(String tag, Throwable t);

	boolean isLoggable(String tag, LogLevel level);
}
