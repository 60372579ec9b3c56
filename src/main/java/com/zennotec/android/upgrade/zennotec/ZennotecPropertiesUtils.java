/*
 * Static holder for key-value settings read from a file in assets; init must run, normally from
 * Application.onCreate, before getProperty is called.
 */
package com.zennotec.android.upgrade.zennotec;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

/**
 * 属性加载类,主要用于加载assert下面的配置文件
 * 
 * 
 */
public abstract class ZennotecPropertiesUtils {

	private static final String TAG = ZennotecPropertiesUtils.class
			.getSimpleName();
	private static final String DEFAULT_PROP_FILE_NAME = "config.properties";

	private static Properties properties;
	private static boolean inited = false;

	/**
	 * 初始化并且装载assert目录下名为config.properties文件中的属性
	 * 
	 * @param context
	 *            Android的Context
	 */
	public static void init(Context context) {
		ZennotecPropertiesUtils.init(context, DEFAULT_PROP_FILE_NAME);
	}

	/**
	 * 初始化并且装载assert目录下的文件
	 * 
	 * @param context
	 *            Android的Context
	 * @param propertyFile
	 *            配置文件名称
	 */
	public static synchronized void init(Context context, String propertyFile) {
		if (inited) {
			throw new RuntimeException(TAG + "can only init once");
		}
		// Replaces the shared Properties; synchronized so concurrent init calls do not interleave.
		properties = getProperties(context, propertyFile);
	}

	public static String getProperty(String Key) {
		// Throws when no Properties has been stored yet; after init, properties is non-null even
		// if the file could not be read.
		if (properties == null && !inited) {
			throw new RuntimeException(
					TAG
							+ "is not inited,please init this in the Application.onCreate");
		}
		// Null, empty or whitespace-only keys return null, and a key absent from the file also
		// yields null.
		if (StringUtils.isNotBlank(Key)) {
			return properties.getProperty(Key);
		} else {
			return null;
		}
	}

	private static Properties getProperties(Context context, String propertyFile) {
		Properties prop = new Properties();
		InputStream inputStream = null;
		// An open or load failure is swallowed, so the caller gets an empty or partly loaded
		// Properties rather than an exception.
		try {
			inputStream = context.getAssets().open(propertyFile);
			prop.load(inputStream);
		} catch (IOException e) {
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
			}
		}

		return prop;
	}
}
