/*
 * Static POST helpers over one shared loopj async client and one shared sync client, both with a
 * 30-second timeout. Async posts are signed with a vcode parameter computed from the URL plus the
 * parameters. Sync posts are not signed and send a stored cookie instead. A null handler is
 * replaced by StringResponseHandler, whose callbacks do nothing, so the response is dropped.
 */
package com.zennotec.android.commons.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.zennotec.android.commons.util.SignUtils;
import com.zennotec.android.commons.util.Preferences;

public abstract class HttpRequestHelper {
	private static AsyncHttpClient asyncClient=new AsyncHttpClient();
	private static SyncHttpClient syncClient=new SyncHttpClient();
	static{
		asyncClient.setTimeout(30*1000);
		syncClient.setTimeout(30*1000);
	}
	public static RequestHandle postAsync(String url, RequestParams params, ResponseHandlerInterface handler){
		return postAsyncWithContext(null,url,params,handler);
	}
	/**
	 * params must not be null, since vcode is put into it. The signature is computed before vcode
	 * is added, so vcode itself is not part of the signed string.
	 */
	public static RequestHandle postAsyncWithContext(Context context,String url, RequestParams params, ResponseHandlerInterface handler){
		if(handler == null)handler = new StringResponseHandler();
		params.put("vcode",signParams(url,params));
		return asyncClient.post(context, url, params, handler);
	}

	public static String signParams(String url,RequestParams params){
		// Appends the params' query form with '&' when the URL already has a query, else with '?':
		// '/login' with a=1 gives '/login?a=1', and '/login?x=2' gives '/login?x=2&a=1'.
		String str = url.contains("?") ?url+"&"+params : url+"?"+params;
		return SignUtils.sign(str);
	}
	public static RequestHandle postSync(String url, RequestParams params, ResponseHandlerInterface handler){
		if(handler == null)handler = new StringResponseHandler();
		// The sync client is shared and keeps its headers between calls, so the Cookie header is
		// removed when no cookie is stored rather than left over from an earlier request.
		if(Preferences.contains("mc.cookies"))
			syncClient.addHeader("Cookie", Preferences.getString("mc.cookies"));
		else
			syncClient.removeHeader("Cookie");
		return syncClient.post(url, params, handler);
	}
}
