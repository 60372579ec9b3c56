package com.zennotec.android.upgrade.zennotec;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennotec.android.platform.config.RemoteParamsFetcher;

public class ZennotecAppPlatformUtils {
	public static String CONFIG_FILE_NAME = "APP_DEFAULT";

	/**
	 * Two-step lookup: key names an entry in config.properties, and that entry's value is the
	 * platform setting key.
	 */
	public static String getAppPlatformSettingByProperties(String key) {
		String platform_key = ZennotecPropertiesUtils.getProperty(key);
		return getAppPlatformSetting(platform_key);
	}

	/**
	 * Requires ZennotecApplication.getApplication() to be set. The result always comes from
	 * RemoteParamsFetcher, never from the preferences file.
	 */
	public static String getAppPlatformSetting(String key) {
		SharedPreferences sp = ZennotecApplication.getApplication().getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// drop any locally cached value before reading the remote one
		{
			edit.remove(key);
			// commit writes synchronously, so the removal is done before the remote fetch starts.
			edit.commit();
		}
		return RemoteParamsFetcher.getRemoteParam(key);
	}
}
