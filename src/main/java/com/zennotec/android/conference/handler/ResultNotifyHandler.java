/*
 * Delivers each JSON request result to an Android Handler as a Message, so the receiver sees it on
 * the Handler's thread. The Message's what is successWhat or failureWhat, and its obj is the
 * parsed JSONObject.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class ResultNotifyHandler extends AsyncHttpResponseJsonHandler {

	/**
	 * Both callbacks send through this reference without a null check.
	 */
	private Handler handler;
	private int successWhat;
	private int failureWhat;

	public ResultNotifyHandler(Handler handler, int successWhat,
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
