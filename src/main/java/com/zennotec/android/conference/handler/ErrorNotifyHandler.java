/*
 * Hands a JSON HTTP response to an Android Handler as a Message for processing on the Handler's
 * thread. Success sends successWhat and failure sends failureWhat, and in both cases the parsed
 * JSONObject rides in obj.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class ErrorNotifyHandler extends AsyncHttpResponseJsonHandler {

	/**
	 * Every callback posts to this Handler unchecked, so it must not be null.
	 */
	private Handler handler;
	private int successWhat;
	private int failureWhat;

	public ErrorNotifyHandler(Handler handler, int successWhat,
			int failureWhat) {
		super();
		this.handler = handler;
		this.successWhat = successWhat;
		this.failureWhat = failureWhat;
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject object, Throwable throwable) {
		Message message = Message.obtain();
		message.what = this.failureWhat;
		message.obj = object;
		handler.sendMessage(message);
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject object) {
		Message message = Message.obtain();
		message.what = this.successWhat;
		message.obj = object;
		handler.sendMessage(message);
	}


}
