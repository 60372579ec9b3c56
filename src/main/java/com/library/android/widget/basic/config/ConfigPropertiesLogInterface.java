/*
 * Log formatting constants, plus two on/off switches read from the widget properties when the
 * interface is first initialized. That read throws unless WidgetsPropertiesUtils has already
 * loaded its file, so the switches must not be touched before WidgetApplication.onCreate calls
 * init.
 */
package com.library.android.widget.basic.config;

import org.apache.commons.lang.StringUtils;

public interface ConfigPropertiesLogInterface {
	/**
	 * 显示类名的后缀
	 */
	static final String LOG_TAG_EXTENDS_SUFFIX = ":";
	
	/**
	 * 微件Log中字符截取时则字符串长度填充时的末尾标识
	 */
	static final String LOG_TAG_SUBSTRING_FILLING_SUFFIX = "...";
	
	/***************************************************************************
	 * 采用字符串Key的方式读取配置文件中的配置项，先取到字符串，再转换为适合的boolean值
	 ***************************************************************************/
	static final String LOGER_CLOSED_STR = WidgetsPropertiesUtils.getProperty("loger.closed");  //日志是否输出
	/**
	 * A blank or missing key gives false, so logging stays on unless the file sets
	 * loger.closed=true.
	 */
	static final boolean LOGER_CLOSED = Boolean.valueOf(StringUtils.isBlank(LOGER_CLOSED_STR)?"false":LOGER_CLOSED_STR);
	
	static final String LOGER_DEBUG_CLOSED_STR = WidgetsPropertiesUtils.getProperty("loger.debug.closed");
	static final boolean LOGER_DEBUG_CLOSED = Boolean.valueOf(StringUtils.isBlank(LOGER_DEBUG_CLOSED_STR)?"false":LOGER_DEBUG_CLOSED_STR);
}
