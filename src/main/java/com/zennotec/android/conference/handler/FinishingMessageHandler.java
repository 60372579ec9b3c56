/*
 * Posts a JSON request's success or failure to an Android Handler, each with the parsed JSONObject
 * in obj. It then posts a separate finishWhat message when the request finishes. Each callback
 * obtains its own pooled Message, so messages are never shared between sends.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class FinishingMessageHandler extends AsyncHttpResponseJsonHandler {

	private Handler handler;
	private int successWhat;
	private int failureWhat;
	/**
	 * Should differ from the other two codes so the receiver's switch can tell them apart.
	 */
	private int finishWhat;

	public FinishingMessageHandler(Handler handler, int successWhat,
			int failureWhat, int finishWhat) {
		super();
		this.handler = handler;
		this.successWhat = successWhat;
		this.failureWhat = failureWhat;
		this.finishWhat = finishWhat;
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

	@Override
	public void onFinish() {
		super.onFinish();
		Message message = Message.obtain();
		message.what = this.finishWhat;
		handler.sendMessage(message);
	}

}
