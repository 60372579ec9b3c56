/*
 * Resets the appeal HTTP client: it drops the client cached as AppealArgue, then has AppealHttp
 * build a new one and load the base URL.
 */
package com.zennotec.android.widget.service;

import android.content.Context;

import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.zennotec.android.dzfylibrary.appealargue.chat.AppealHttp;

/**
 * 消息模块初始化：按当前登录重建诉辩互动的http客户端（基地址与authcode/systemid请求头）。
 */
public class PartyMessageService {

	public PartyMessageService(Context context) {
		AsyncHttpHelper.removeNewAsyncHttpClient("AppealArgue");
		AppealHttp.initClient();
		AppealHttp.loadBaseUrl();
	}
}
