/*
 * Converts JSON HTTP callbacks into Messages on a caller-supplied Handler, so the reply is handled
 * on that Handler's thread. The what code is successWhat or failureWhat, and obj holds the parsed
 * JSONObject.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class ReplyHandler extends AsyncHttpResponseJsonHandler {

	/**
	 * Required non-null; both callbacks call sendMessage on it directly.
	 */
	private Handler handler;
	private int successWhat;
	private int failureWhat;

	public ReplyHandler(Handler handler, int successWhat, int failureWhat) {
		super();
		this.handler = handler;
		this.successWhat = successWhat;
		this.failureWhat = failureWhat;
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers, JSONObject object, Throwable throwable) {
		Message message = Message.obtain();
		message.what = this.failureWhat;
		message.obj = object;
		handler.sendMessage(message);
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject json) {
		Message message = Message.obtain();
		message.what = this.successWhat;
		message.obj = json;
		handler.sendMessage(message);
	}

}
