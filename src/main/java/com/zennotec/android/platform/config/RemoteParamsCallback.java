/*
 * Response handler for RemoteParamsFetcher. It parses the JSON body as a map, takes the entry for
 * key, and writes it both to the fetcher's shared static field and to Preferences.
 */
package com.zennotec.android.platform.config;

import com.alibaba.fastjson.JSON;
import com.zennotec.android.commons.http.StringResponseHandler;
import com.zennotec.android.commons.log.AppLog;
import com.zennotec.android.commons.util.Preferences;

import java.util.Map;

import org.apache.http.Header;

final class RemoteParamsCallback extends StringResponseHandler {
	
	final String key;

	RemoteParamsCallback(String key) {
		this.key = key;
	}

	@Override
	public void onStringSuccess(int statusCode, Header[] headers, String resultStr) { //成功获取响应
		try {
			Map<?, ?> remoteParams = JSON.parseObject(resultStr, Map.class);
			// A missing key stores null, and a non-String value fails the cast. Any parse or cast
			// error is logged under RemoteParamsFetcher and leaves remoteParamValue as it was,
			// which is null after the fetcher's reset.
			RemoteParamsFetcher.remoteParamValue = (String) remoteParams.get(key);
			Preferences.putString2(key, RemoteParamsFetcher.remoteParamValue);
		} catch (Exception e) {
			AppLog.errorForClass(RemoteParamsFetcher.class, "远程参数解析出错", e);
		}
	}

}
