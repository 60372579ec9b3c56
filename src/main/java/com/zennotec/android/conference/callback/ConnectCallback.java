/*
 * Reports the outcome of a connect attempt by posting a message to the given handler; the failure
 * code travels in arg1, and success carries no payload.
 */
package com.zennotec.android.conference.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvirex.sdk.otf.ConnectNemoCallback;

public class ConnectCallback implements ConnectNemoCallback {
	
	private Context context;
	private Handler handler;

	public ConnectCallback(Context context, Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void onFailed(int error) {
		Message msg = Message.obtain();
		// connect failed
		msg.what = 4098;
		msg.arg1 = error;
		handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(String arg0) {
		Message msg = Message.obtain();
		// connect succeeded
		msg.what = 4099;
		// The success string is not forwarded; receivers get only the code.
		handler.sendMessage(msg);
	}

}
