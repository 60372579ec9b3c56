/*
 * Writes the logging setup's own diagnostics straight to Android Log under one fixed tag, so
 * LoggerFactory can report missing config or failed logger classes before any Logger2 exists.
 */
package com.zennotec.android.commons.log;

import android.util.Log;

public abstract class Log4aUtils {
	
	private static final String TAG = "LOG4A";
	
	public static void info(String message){
		Log.i(TAG, message);
	}
	
	public static void warnWithThrowable(String message, Throwable t){
		Log.w(TAG, message,t);
	}
	
	public static void error(String message){
		Log.e(TAG, message);
	}
	
	public static void errorWithThrowable(String message, Throwable t){
		Log.e(TAG, message,t);
	}
}
