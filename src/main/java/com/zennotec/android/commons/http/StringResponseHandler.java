/*
 * Response handler that decodes the body to a String with the handler's charset and passes it to
 * onStringSuccess. Subclasses override that method and onFailure, which both do nothing by
 * default.
 */
package com.zennotec.android.commons.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public class StringResponseHandler extends AsyncHttpResponseHandler {
	private static final String TAG = StringResponseHandler.class.getSimpleName();

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {	
			// A null body is passed on as null; an unsupported charset is logged and reported
			// through onFailure with the original bytes.
			onStringSuccess(statusCode,headers,responseBody==null?null:new String(responseBody,getCharset()));
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, e.toString());
			onFailure(statusCode, headers, responseBody, e);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		
	}

	public void onStringSuccess(int statusCode,Header[] headers,String response){}
}
