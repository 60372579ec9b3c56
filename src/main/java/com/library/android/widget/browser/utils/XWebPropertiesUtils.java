/*
 * Loads a properties file from the app's assets into one static Properties object and answers key
 * lookups from it. init, with the default file name or a given one, must run before getProperty.
 * getProperties(Context, String) does the actual loading, and it can also be called alone to read
 * another asset file without changing the shared object.
 */
package com.library.android.widget.browser.utils;

import android.content.Context;

import com.library.android.widget.upgrade.log.WidgetLoger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public abstract class XWebPropertiesUtils {
	private static final String TAG = XWebPropertiesUtils.class.getSimpleName();

	private static boolean inited = false;

	/**
	 * Path relative to the assets folder, used by the one-argument init.
	 */
	private static final String DEFAULT_PROP_FILE_NAME = "webapps/webapps-config.properties";

	private static Properties properties;

	public static void init(Context context) {
		init(context, DEFAULT_PROP_FILE_NAME);
	}

	/**
	 * Synchronized, so two threads calling init load one after the other.
	 */
	public static synchronized void init(Context context, String propFileName) {
		if (inited) {
			throw new RuntimeException(new StringBuilder(TAG).append("can only init once").toString());
		}
		properties = getProperties(context, propFileName);
	}

	public static String getProperty(String key) {
		if (properties == null && !inited) {
			throw new RuntimeException(new StringBuilder(TAG).append(
					"is not inited,please init this in the Application.onCreate").toString());
		}
		// A blank or null key returns null without a lookup, and a key absent from the file also
		// yields null.
		return StringUtils.isNotBlank(key) ? properties.getProperty(key) : null;
	}
	
	public static Properties getProperties(){
		return properties;
	}

	/**
	 * Never returns null. On a read error the error is logged and whatever was loaded is returned,
	 * which is empty if the asset could not be opened, so callers then see those keys as absent.
	 */
	public static Properties getProperties(Context context, String assetsFileName) {
		Properties properties = new Properties();
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open(assetsFileName);
			properties.load(inputStream);
		} catch (IOException e) {
			WidgetLoger.e(TAG,"读取【/assets/"+assetsFileName+"】出现错误"+e.getMessage());
		} finally {
			// The stream is closed in finally whether loading succeeded or not; an error while
			// closing is ignored.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return properties;
	}

}
