/*
 * Collects cache directory paths and size limits, and through the three interfaces it implements
 * it also exposes the HTTP, log and widget settings. The directory strings are not final because
 * WidgetApplication.setConfigProperties appends NAMESPACE to them at startup.
 */
package com.library.android.widget.basic.config;

/**
 * 配置文件
 */
public class ConfigProperties implements ConfigPropertiesHttpInterface,ConfigPropertiesLogInterface,ConfigPropertiesWidgetInterface {

	// 1024 , 1048576 = 1024kb = 1M
	public static final int CALIBRATE_TIME_INTERVAL = 15 * 60;	//纠正时间提前值

	/** 文件目录 ：微件缓存目录文件夹 */
	public static String PICS_DIR = "zennotec/cache/pics/";
	public static String FILE_DIR = "zennotec/cache/files/";
	public static String MEDIAS_DIR = "zennotec/cache/medias/";
	public static String THUMB_DIR = "zennotec/cache/thumbs/";
	public static String TEMP_DIR = "zennotec/cache/temps/";

	/**
	 * 200 * 1024 * 1024 = 209,715,200, which still fits in an int before it is widened to long.
	 */
	public static final long RESOURCE_MAX_BYTES = 200 * 1024 * 1024;		//资源文件缓存大小
	public static final String RESOURCE_RESOUCE_DIR = "fitfix/resouce/";	//资源文件目录
	public static final long PICS_MAX_BYTES = 100 * 1024 * 1024;			//避免资源文件影响监听的缓存图片文件大小
}
