/*
 * Trace kinds whose type-name strings are stored under the "logType" extra key.
 */
package com.zennotec.android.commons.log;

public enum LogType {

	/**
	 * 响应时间日志
	 */
	DURATION("duration"),
	/**
	 * 用户日志
	 */
	ACTION("action"),
	/**
	 * 应用启动日志
	 */
	BOOT("boot");

	private String typeName;
	LogType(String typeName) {
		this.typeName = typeName;
	}
	public String getTypeName() {
		return typeName;
	}

}
