/*
 * Holds two process-wide preference wrappers, one for widget data and one for other data, built
 * when the class loads. Each getter returns the same instance every time, so all callers share one
 * object per file.
 */
package com.library.android.widget.basic.cache;

import com.library.android.widget.utils.WidgetSharePrefsUtils;

/**
 * 数据缓存存放对象
 * @clazz WidgetSharedPreferences
 * @desc widget中持久化的数据
 */
public class WidgetSharedPreferences {
	
	/**
	 * 持久化全局变量
	 */
	public static final WidgetSharePrefsUtils widgetSharedPreferences = new WidgetSharePrefsUtils("zennotec_widget");

	/**
	 * 获取widget的缓存对象
	 */
	public  static WidgetSharePrefsUtils getInstance(){
		return widgetSharedPreferences;
	}
	
	/** 
	 * 其它使用尽量不用这个，可以自己定义一个{@link WidgetSharePrefsUtils}对象
	 */
	public static final WidgetSharePrefsUtils otherSharedPreferences = new WidgetSharePrefsUtils("zennotec_other");
	
	public  static WidgetSharePrefsUtils getOtherInstance(){
		return otherSharedPreferences;
	}
	
	
}
