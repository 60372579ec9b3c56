/*
 * Base handler for native, non-web downloads. It stores an extra and an activity and keeps the
 * same finished flag and progress throttle as DownloadFileHttpResponseHandler, but sends no
 * updates itself. Subclasses such as NativeDownloadHandlerForAPPDownload add the visible behavior
 * on top of these callbacks.
 */
package com.library.android.widget.download;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseFileHandler;

import java.io.File;

import org.apache.http.Header;

public class NativeDownloadFileHttpResponseHandler<T> extends AsyncHttpResponseFileHandler {

	private BasicActivity activity;

	/**
	 * Cleared on file failure or on success; only the progress callback reads it.
	 */
	private boolean callback = true;

	private T data;

	private long curTime;

	public NativeDownloadFileHttpResponseHandler(Context context) {
		super(context);
	}

	public void setActivity(BasicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAsyncProgress(int bytesWritten, int totalSize) {
		if(callback) {
			// Advances the throttle timestamp when lastTime has moved more than 1, without
			// publishing anything.
			if(lastTime - curTime > 1) {
				curTime = lastTime;
			}
		}
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject errorResponse, Throwable throwable) {

	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			Throwable throwable, File file) {
		this.callback = false;
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject jsonObject) {

	}

	@Override
	public void onAsyncSuccess(Bundle bundle) {
		this.callback = false;
	}

	/**
	 * The extra is stored in the field named data.
	 */
	public T getExtra() {
		return data;
	}

	public void setExtra(T data) {
		this.data = data;
	}
}
