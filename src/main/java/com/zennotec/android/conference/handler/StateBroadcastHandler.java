/*
 * Turns a successful JSON state response into a broadcast that carries the operation type and the
 * reserved sub-object as a JSON string. A failed request produces no broadcast.
 */
package com.zennotec.android.conference.handler;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

/**
 * Relays a server state response as a local broadcast with the action "com.zennotec.conference.state".
 */
public class StateBroadcastHandler extends AsyncHttpResponseJsonHandler {

	private Context context;

	public StateBroadcastHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject object, Throwable throwable) {
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject object) {

		// getInteger yields an Integer, and unboxing it into int throws NullPointerException if
		// the response has no operationType.
		int operationType = object.getInteger("operationType");

		JSONObject reserved = object.getJSONObject("reserved");

		Intent intent = new Intent("com.zennotec.conference.state");

		// Only 110, 111, 120 and 121 are copied into the intent. Any other value, such as 112,
		// leaves the operationType extra absent, so a receiver reading it with a default gets that
		// default.
		switch (operationType) {
		case 110:
			intent.putExtra("operationType", 110);
			break;
		case 111:
			intent.putExtra("operationType", 111);
			break;
		case 120:
			intent.putExtra("operationType", 120);
			break;
		case 121:
			intent.putExtra("operationType", 121);
			break;
		default:
			break;
		}

		intent.putExtra("reserved", reserved == null ? null : reserved.toJSONString());
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

}
