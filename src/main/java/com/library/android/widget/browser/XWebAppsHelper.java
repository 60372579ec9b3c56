/*
 * Holds four process-wide URL settings in public static fields, each null until set. Static
 * getters and setters read and write them directly, and because the fields are public, callers can
 * also change them without the accessors.
 */
package com.library.android.widget.browser;

/**
 * <strong>浏览器参数的获取和设置</strong>
 */
public class XWebAppsHelper {
	/**
	 * 定义首页的网址；
	 */
	public static String FIRST_URL = null;
	/**
	 * 定义于首页相邻的网址； 
	 */
	public static String BACK_URL = null;
	/**
	 * 定义设置页的网址； 
	 */
	public static String SETTING_URL = null;
	/**
	 * 定义用户设置备份页的网址；
	 */
	public static String BACKUP_URL = null;
	
	
	/**
	 * Returns null until the value is assigned through the setter or the field.
	 */
	public static String getFIRST_URL() {
		return FIRST_URL;
	}
	public static void setFIRST_URL(String fIRST_URL) {
		FIRST_URL = fIRST_URL;
	}
	public static String getBACK_URL() {
		return BACK_URL;
	}
	public static void setBACK_URL(String bACK_URL) {
		BACK_URL = bACK_URL;
	}
	public static String getSETTING_URL() {
		return SETTING_URL;
	}
	public static void setSETTING_URL(String sETTING_URL) {
		SETTING_URL = sETTING_URL;
	}
	public static String getBACKUP_URL() {
		return BACKUP_URL;
	}
	public static void setBACKUP_URL(String bACKUP_URL) {
		BACKUP_URL = bACKUP_URL;
	}
}
