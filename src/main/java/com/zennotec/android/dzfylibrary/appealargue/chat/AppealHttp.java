/*
 * Sends this module's HTTP requests through one async client registered under the key
 * "AppealArgue". initClient creates that client once, on ports 80 and 443, and attaches authcode
 * and systemid headers taken from the application memcache. The post methods look the client up by
 * the same key, so initClient has to run before them. The base URL is kept in a static field and
 * loaded from MessageHelper the first time a blank value is found.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpClientX;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import org.apache.commons.lang.StringUtils;

import java.text.MessageFormat;

/**
 * 申诉辩论http请求
 */
public class AppealHttp {
	
	// 基地址
	public static String baseUrl = null;

	public static void initClient(){
		// The client is built only when none is registered yet, so later calls change neither its
		// headers nor its timeout.
		if (AsyncHttpHelper.getNewAsyncHttpClient("AppealArgue") == null) {
			AsyncHttpClientX client = AsyncHttpHelper.createNewAsyncHttpClient(
					"AppealArgue",
					80,
					443);
			// 设置读写超时时间
			client.setResponseTimeout(1200000);
			Memcache authCodeMemcache = WidgetApplication
					.getWidgetApplication().getMemcacheMap().get("authcode");
			Memcache systemIdMemcache = WidgetApplication
					.getWidgetApplication().getMemcacheMap().get("systemid");
			// Both headers are added only when both memcache entries exist. If either is missing,
			// the client is created with neither, and it is not revisited on later calls.
			if (authCodeMemcache != null && systemIdMemcache != null) {
				String authCode = authCodeMemcache.getValue();
				String systemId = systemIdMemcache.getValue();
				client.addHeader("authcode",authCode);
				client.addHeader("systemid",systemId);
			}
		}	
	}
	public static void loadBaseUrl(){
		baseUrl = MessageHelper.getBaseUrl();
	}
	// 云推送
	public static void pushCloudMessage(int sendType, RequestParams params,
			JsonHandler jsonHandler) {
		// A null or whitespace-only base URL triggers a reload on every call until MessageHelper
		// returns a usable one.
		if (StringUtils.isBlank(baseUrl)) {
			loadBaseUrl();
		}
		String url = baseUrl;

		String cloudMessagesUrl =
				"{0}/cloudpush/pushFile";

		// sendType 2 posts to pushAudio, 0 or 10 to pushMessage, and any other value to pushFile.
		// For example, with base B and sendType 10, the URL is B/cloudpush/pushMessage.
		if (sendType == 2) {
			cloudMessagesUrl = "{0}/cloudpush/pushAudio";
		} else if (sendType == 0 || sendType == 10) {
			cloudMessagesUrl = "{0}/cloudpush/pushMessage";
		}
		url = MessageFormat.format(cloudMessagesUrl, url);
		AsyncHttpHelper.post("AppealArgue", url, params,
				jsonHandler);
	}

	// 智能问答
	public static void askIntelligentQuestion(int sendType,
			RequestParams params, ChatResponseHandler jsonHandler) {
		if (StringUtils.isBlank(baseUrl)) {
			loadBaseUrl();
		}
		String url = baseUrl;

		String cloudMessagesUrl = 
				"{0}/intelligent/question";

		url = MessageFormat.format(cloudMessagesUrl, url);
		AsyncHttpHelper.post("AppealArgue", url, params,
				jsonHandler);
	}

	/**
	 * Posts to the URL exactly as given. The stored base URL is not applied here.
	 */
	public static void postRequest(String url, RequestParams params,
			FileDownloadHandler fileDownloadHandler) {

		AsyncHttpHelper.post("AppealArgue", url, params,
				fileDownloadHandler);
	}

}
