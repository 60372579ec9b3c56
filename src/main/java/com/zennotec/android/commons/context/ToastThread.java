/*
 * Shows a long toast from a background thread: it prepares a Looper so a Toast can be made off the
 * main thread, then loops so the toast is displayed. Nothing here quits the loop.
 */
package com.zennotec.android.commons.context;

import android.os.Looper;
import android.widget.Toast;

/**
 * @Description 内部使用，异步打印异常提示信息
 */
class ToastThread extends Thread {
	final BaseApplication application;
	
	final String message;
	
	ToastThread(BaseApplication application, String message) {
		this.application = application;
		this.message = message;
	}
	
	public void run() {
		Looper.prepare();
		Toast.makeText(application.getApplicationContext(), message, Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
