/*
 * Returns a config parameter from local Preferences, or fetches it from the platform server with a
 * synchronous request and caches it through RemoteParamsCallback.
 */
package com.zennotec.android.platform.config;

import com.zennotec.android.commons.http.HttpRequestHelper;
import com.zennotec.android.commons.http.TypedRequestParams;
import com.zennotec.android.commons.util.Preferences;

import org.apache.commons.lang.StringUtils;

/** 可从服务器端获取配置参数的类 */
public class RemoteParamsFetcher {
	
	/**
	 * Shared result slot written by RemoteParamsCallback during a fetch; access to it is
	 * serialized by the synchronized getRemoteParam.
	 */
	static String remoteParamValue;

	/**
	 * 获取远程配置参数，首先检查本地是否存有缓存，有则直接返回缓存值，否则从服务器端抓取。
	 */
	public static synchronized String getRemoteParam(String key) {
		String value = Preferences.getString(key); //检查是否存有本地缓存
		// A blank cached value counts as absent and triggers a fetch.
		if (StringUtils.isBlank(value)) {
			String url = PlatformServerUrl.getServerUrl() + "/paramsApi.do?action=getParams";
			TypedRequestParams params = new TypedRequestParams();
			params.put("KEYS", key);
			// Reset to null so that a failed or empty response yields null rather than a previous
			// key's value.
			remoteParamValue = null;
			HttpRequestHelper.postSync(url, params, new RemoteParamsCallback(key)); //同步抓取
			// Read right after postSync, which this code relies on to run the callback before
			// returning; the field holds this key's value or null.
			value = remoteParamValue;
		}
		return value;
	}

}
