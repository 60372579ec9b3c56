/*
 * Exposes widget.debug.opened as a boolean. It is false when the key is missing, blank or anything
 * but "true", and is read from the widget properties on first access.
 */
package com.library.android.widget.basic.config;

import org.apache.commons.lang.StringUtils;

/**
 * Widget 一些配置项
 */
public interface ConfigPropertiesWidgetInterface {
	//Widget模块内测试调试模式
	static final String DEBUG_OPENED_STR = WidgetsPropertiesUtils.getProperty("widget.debug.opened");
	static final boolean DEBUG_OPENED = Boolean.valueOf(StringUtils.isBlank(DEBUG_OPENED_STR)?"false":DEBUG_OPENED_STR);

}
