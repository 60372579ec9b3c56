/*
 * Forwards the outcome of an asynchronous JSON HTTP request to an Android Handler as a Message, so
 * the response is dealt with on that Handler's thread. The parsed JSONObject goes in Message.obj,
 * and the caller-chosen what code tells success from failure.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class CodeResponseHandler extends AsyncHttpResponseJsonHandler {

	/**
	 * Must be non-null, because both callbacks send to it without a check.
	 */
	private Handler handler;
	private int successWhat;
	private int failureWhat;

	public CodeResponseHandler(Handler handler, int successWhat, int failureWhat) {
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
