/*
 * A response callback whose success and failure hooks both do nothing, so the reply to any request
 * sent with it is discarded.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class EmptyResponseHandler extends AsyncHttpResponseJsonHandler {

	/**
	 * Errors are ignored too; no loading state is changed and no message is shown.
	 */
	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject object, Throwable throwable) {

	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject response) {

	}

}
