/*
 * Keeps a static registry of named async HTTP clients, including a main client built at class
 * load, and routes get and post calls through them after turning relative paths into absolute URLs
 * against BASE_URL. All clients share one accumulated cookie string: persistCookies appends to it
 * and rewrites the Cookie header on the registered clients, and clients created later start with
 * the merged header. JSON and file response handlers receive the RequestHandle so they can cancel
 * themselves. Timeout, cancel and Application-ID changes touch only the main client.
 */
package com.library.android.widget.forward.http.asynchttp;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.forward.http.HttpConstants;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * AsyncHttpHelper.java封装get/post请求，按名称管理多个http客户端，并维护请求头中的Cookie
 */
public class AsyncHttpHelper {

	public static final String TAG = "AsyncHttpHelper";

	/**
	 * Prefix for relative request paths; while it is blank, getAbsoluteUrl maps every relative
	 * path to the invalid-URL marker.
	 */
	public static String BASE_URL = null;

	/**
	 * Read when mainHttpClient is built during class initialization, so later changes to either
	 * port do not affect clients that already exist.
	 */
	public static int HTTP_PORT = 80;

	public static int HTTPS_PORT = 443;

	public static final String MAIN_HTTP_CLIENT = "mainHttpClient";

	public static final String AppIDHeaderKey = "Application-ID";
	
	public static final String SCCoreAuthHeader = "Authorization";

	/**
	 * Built with the default ports and fixNoHttpResponseException false, then registered under
	 * MAIN_HTTP_CLIENT in the static block.
	 */
	private static AsyncHttpClientX mainHttpClient = new AsyncHttpClientX(false, HTTP_PORT, HTTPS_PORT);

	/**
	 * Lookups by name return null for names that were never registered or have since been removed.
	 */
	private static Map<String, AsyncHttpClientX> httpClientMap = new HashMap<String, AsyncHttpClientX>();

	/**
	 * Accumulates every cookie header passed to persistCookies, separated by ';'. It is only
	 * appended to, and joinCookies deduplicates by name when reading it.
	 */
	private static final StringBuffer cookiesSB = new StringBuffer();

	static {
		// Runs at class load and needs the application instance to exist already, because the
		// persistent cookie store is built from it; the timeout is in milliseconds, matching
		// reset.
		mainHttpClient.setTimeout(10000);
		mainHttpClient.addHeader("Application-ID", "widget");
		mainHttpClient.setCookieStore(new PersistentCookieStore(WidgetApplication.getWidgetApplication()));
		httpClientMap.put(MAIN_HTTP_CLIENT, mainHttpClient);
	}
	
	/**
	 * Replaces any client already registered under clientName. The name doubles as the client's
	 * Application-ID header, and the client starts with the merged cookie header collected so far,
	 * so it shares the cookies of earlier clients.
	 */
	public static AsyncHttpClientX createNewAsyncHttpClient(String clientName, int httpPort, int httpsPort) {
		AsyncHttpClientX newHttpClient = new AsyncHttpClientX(true, httpPort, httpsPort);
		newHttpClient.addHeader("Application-ID", clientName);
		// No Cookie header is added before any cookie is persisted.
		String cookies = joinCookies();
		if (cookies.length() > 0) {
			newHttpClient.addHeader("Cookie", cookies);
		}
		newHttpClient.setCookieStore(new PersistentCookieStore(WidgetApplication.getWidgetApplication()));
		httpClientMap.put(clientName, newHttpClient);
		return newHttpClient;

	}

	/**
	 * Removing an unknown name does nothing; removing MAIN_HTTP_CLIENT leaves the get and post
	 * overloads without a client name with no client to look up.
	 */
	public static void removeNewAsyncHttpClient(String clientName) {
		if (httpClientMap.get(clientName) != null) {
			httpClientMap.remove(clientName);
		}
	}

	public static AsyncHttpClientX getNewAsyncHttpClient(String clientName) {
		return httpClientMap.get(clientName);
	}

	public static String getBASE_URL() {
		return BASE_URL;
	}

	public static void setBASE_URL(String bASE_URL) {
		BASE_URL = bASE_URL;
	}

	/**
	 * 恢复默认的超时时间
	 */
	public static void reset() {
		// Restores only the main client's timeout; other registered clients are untouched.
		mainHttpClient.setTimeout(10000);
	}

	/**
	 * 设置超时时间
	 * 
	 * @param TimeOut
	 *            超时时间
	 */
	public static void setTimeout(int TimeOut) {
		mainHttpClient.setTimeout(TimeOut);
	}
	
	/**
	 * 修改头文件的应用ID
	 * @param id 新的头文件应用ID
	 */
	public static void setAppIDHeaderKey(String id) {
		mainHttpClient.addHeader("Application-ID", id);
	}
	
	/**
	 * HttpMethod.java用于扩展多个方法用的 如：POST，GET，DELETE，PUT方法
	 */
	public enum HttpMethod {
		Post, Get, Put, Delete
	}

	/**
	 * 取消正在进行的请求，或者请求文件下载的访问
	 */
	public static void cancelAllRequests() {
		// Cancels requests of the main client only; clients created by name are not touched.
		mainHttpClient.cancelAllRequests(true);
	}

	/**
	 * get方法封装
	 * 
	 * @param url
	 *            URL地址
	 * @param params
	 *            参数，抽象出来：以列的形式;
	 * @param responseHandler
	 *            取得http相应的对象；
	 */
	public static RequestHandle get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		return get(MAIN_HTTP_CLIENT, url, params, responseHandler);
	}

	public static RequestHandle get(String clientName, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		// clientName must name a registered client, otherwise the lookup below yields null.
		// Handing the handle to the handler lets its cancelRequest cancel this exact request.
		url = getAbsoluteUrl(url);
		
		RequestHandle requestHandle = getNewAsyncHttpClient(clientName).get(url, params, responseHandler);
		if (responseHandler instanceof AsyncHttpResponseJsonHandler) {
			((AsyncHttpResponseJsonHandler)responseHandler).setRequestHandle(requestHandle);
		} else if (responseHandler instanceof AsyncHttpResponseFileHandler) {
			((AsyncHttpResponseFileHandler)responseHandler).setRequestHandle(requestHandle);
		}
		
		return requestHandle;
	}

	/**
	 * post方法封装
	 * 
	 * @param url
	 *            URL地址
	 * @param params
	 *            参数，抽象出来：以列的形式;
	 * @param responseHandler
	 *            取得http相应的对象；
	 */
	public static RequestHandle post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		return post(MAIN_HTTP_CLIENT, url, params, responseHandler);
	}

	public static RequestHandle post(String clientName, String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		url = getAbsoluteUrl(url);

		RequestHandle requestHandle = null;
		// When getAbsoluteUrl returned the invalid-URL marker, nothing is sent and null is
		// returned, so the handler gets no callbacks and no handle.
		if (StringUtils.equalsIgnoreCase(url, HttpConstants.ERROR_INVALID_URL_CODE)) {
			// 无效的URL不发送请求
		} else {
			WidgetLoger.v("Http Post: " + url);
			if (params != null)
				WidgetLoger.v("Params: " + params.toString());

			requestHandle = getNewAsyncHttpClient(clientName).post(url, params, responseHandler);
			if (responseHandler instanceof AsyncHttpResponseJsonHandler) {
				((AsyncHttpResponseJsonHandler)responseHandler).setRequestHandle(requestHandle);
			} else if (responseHandler instanceof AsyncHttpResponseFileHandler) {
				((AsyncHttpResponseFileHandler)responseHandler).setRequestHandle(requestHandle);
			}
		}

		return requestHandle;
	}

	/**
	 * 获取CookieStore
	 */
	public static CookieStore getCookieStore() {
		// Reads the store that setCookieStore in the static block placed in the main client's
		// HttpContext under the cookie-store attribute; the result is null if no store is set.
		return (CookieStore) mainHttpClient.getHttpContext().getAttribute("http.cookie-store");
	}

	/**
	 * 获取Cookie,服务器认证信息
	 */
	@Deprecated
	private static Cookie getCookie() {
		// Returns the first cookie named jsessionid, ignoring case. If none matches it falls back
		// to the last cookie in the store, and it returns null only when the store is missing or
		// empty.
		CookieStore cookieStore = getCookieStore();
		if (cookieStore == null || cookieStore.getCookies() == null) {
			return null;
		}

		Cookie cookie = null;
		for (int i = 0; i < cookieStore.getCookies().size(); i++) {
			cookie = cookieStore.getCookies().get(i);
			if (cookie.getName().equalsIgnoreCase("jsessionid")) {
				return cookie;
			}
		}
		return cookie;
	}

	@Deprecated
	public static void setCookieForWebView(String url) {
		// Copies that single cookie into the WebView cookie manager for url: session cookies are
		// removed first, the cookie is written as name=value; domain=..., and sync flushes it.
		// With no cookie nothing changes.
		CookieSyncManager.createInstance(WidgetApplication.getWidgetApplication());
		CookieManager cookieManager = CookieManager.getInstance();
		Cookie cookie = getCookie();
		if (cookie != null) {
			cookieManager.removeSessionCookie();

			StringBuilder str = new StringBuilder();
			str.append(cookie.getName());
			str.append("=");
			str.append(cookie.getValue());
			str.append("; domain=");
			str.append(cookie.getDomain());

			cookieManager.setCookie(url, str.toString());
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * 追加Cookie，并按需把全部Cookie写入所有客户端的请求头
	 */
	public static void persistCookies(String cookieHeader, boolean persistToClients) {
		// The separator goes only between entries, so the first header is stored without a leading
		// ';'.
		if (cookiesSB.length() != 0) {
			cookiesSB.append(";");
		}
		cookiesSB.append(cookieHeader);

		// Each registered client gets the merged header from joinCookies, and no header is added
		// when the merge is empty. Clients created afterwards pick it up in
		// createNewAsyncHttpClient.
		if (persistToClients) {
			Iterator<String> clientNameIter = httpClientMap.keySet().iterator();
			while (clientNameIter.hasNext()) {
				AsyncHttpClientX client = httpClientMap.get(clientNameIter.next());

				String cookies = joinCookies();
				if (cookies.length() > 0) {
					client.addHeader("Cookie", cookies);
				}
			}
		}
	}

	public static void persistCookies(String cookieHeader) {
		persistCookies(cookieHeader, true);
	}

	public static String getCookiesStr() {
		return cookiesSB.toString();
	}

	/**
	 * 收集到的全部Cookie合成一个请求头，同名的只留最后一个
	 */
	private static String joinCookies() {
		// Splits on ';', trims each part and keys it by the text before '=', or by the whole part
		// when it has no '='. Removing before putting moves a repeated name to the end, so the
		// last value wins and takes the last position: "a=1;b=2;a=3" yields "b=2; a=3". Blank
		// parts are dropped.
		Map<String, String> cookies = new LinkedHashMap<String, String>();
		for (String cookie : TextUtils.split(getCookiesStr(), ";")) {
			cookie = cookie.trim();
			if (cookie.length() > 0) {
				String name = cookie.contains("=") ? cookie.substring(0, cookie.indexOf('=')) : cookie;
				cookies.remove(name);
				cookies.put(name, cookie);
			}
		}
		return TextUtils.join("; ", cookies.values());
	}

	public static String getAbsoluteUrl(String relativeUrl) {
		String url = null;
		if (relativeUrl.startsWith("http://") || relativeUrl.startsWith("https://")) {
			url = relativeUrl;
		} else {
			if (StringUtils.isBlank(BASE_URL)) {
				url = HttpConstants.ERROR_INVALID_URL_CODE;
			} else {
				StringBuffer stringBuffer = new StringBuffer(BASE_URL);
				if (BASE_URL.endsWith("/") && relativeUrl.startsWith("/")) {
					url = stringBuffer.append(relativeUrl.substring(1)).toString();
				} else if (BASE_URL.endsWith("/") && !relativeUrl.startsWith("/")) {
					url = stringBuffer.append(relativeUrl).toString();
				} else if (!BASE_URL.endsWith("/") && relativeUrl.startsWith("/")) {
					url = stringBuffer.append(relativeUrl).toString();
				} else {
					url = stringBuffer.append("/").append(relativeUrl).toString();
				}
			}
		}
		return url;
	}
}
