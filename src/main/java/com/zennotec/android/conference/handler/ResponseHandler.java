/*
 * Passes a JSON HTTP response to an Android Handler as a Message. successWhat or failureWhat marks
 * the outcome, and obj carries the parsed JSONObject, so one Handler can serve several requests by
 * giving each its own codes.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class ResponseHandler extends AsyncHttpResponseJsonHandler {

	/**
	 * Used unchecked by both callbacks, so it must be non-null.
	 */
	private Handler handler;
	private int successWhat;
	private int failureWhat;

	public ResponseHandler(Handler handler, int successWhat, int failureWhat) {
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
