/*
 * Log levels ordered by numeric value, from VERBOSE at 100 up to TRACE at 700, with
 * case-insensitive lookup by name.
 */
package com.zennotec.android.commons.log;

import org.apache.commons.lang.StringUtils;

/**
 * 枚举描述：日志级别
*/
public enum LogLevel {
	VERBOSE(100),
	DEBUG(200),
	INFO(300),
	WARN(400),
	ERROR(500),
	ASSERT(600),
	TRACE(700);
	
	int value;
	
	LogLevel(int value){
		this.value=value;
	}
	
	public static boolean isValidLogLevel(String level){
		return getLogLevel(level)!=null;
	}
	
	/**
	 * Upper-cases the name before matching, so "warn" yields WARN; blank or unknown names yield
	 * null.
	 */
	public static LogLevel getLogLevel(String level){
		LogLevel result = null;
		if(StringUtils.isNotBlank(level)){
			level=level.toUpperCase();
			for(LogLevel logLevel:LogLevel.values()){
				if(logLevel.name().equals(level)){
					result=logLevel;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Compares by value and returns -1, 0 or 1, e.g. WARN against INFO gives 1 (400 > 300).
	 */
	public int comparePriorityTo(LogLevel level){
		int lvalue=value;
		int rvalue=level.value;
		return lvalue<rvalue?-1:(lvalue==rvalue?0:1);
	}
}
