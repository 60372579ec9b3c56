/*
 * Resolves the platform server base URL and caches it in a static field. Lookup order is the
 * cache, then the saved preference, then the packaged config. A blank result is not treated as
 * cached, so the next call looks it up again.
 */
package com.zennotec.android.platform.config;

import com.zennotec.android.commons.util.ConfigProperties2;
import com.zennotec.android.commons.util.Preferences;

import org.apache.commons.lang.StringUtils;

public class PlatformServerUrl {
	
	private static String serverUrl;

	/**
	 * 获取服务器地址
	 * 该地址为App包内配置或本地持久化的地址
	 */
	public static String getServerUrl() {
		if (StringUtils.isNotBlank(serverUrl)) {
			return serverUrl;
		} else if (Preferences.contains("appPlatform.server.url")) {
			serverUrl = Preferences.getString("appPlatform.server.url");
			return serverUrl;
		} else {
			serverUrl = ConfigProperties2.getProperty("appPlatform.server.url");
			return serverUrl;
		}
	}
	

}
