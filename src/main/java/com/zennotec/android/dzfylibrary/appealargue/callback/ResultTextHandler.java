/*
 * Passes an order string from a JSON reply to the activity's startAlipay method, or hides loading
 * and shows a toast when the request fails.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;

import org.apache.http.Header;

public class ResultTextHandler extends AsyncHttpResponseJsonHandler {
	private AppealArgueActivity activity = null;

	public void setActivity(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject object, Throwable throwable) {
		activity.hideLoading();
		Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		// A reply with no data object is ignored. Otherwise the inner data string goes to
		// startAlipay, even when it is null.
		if (((JSONObject) response.get("data")) != null) {
			String orderText = ((JSONObject) response.get("data")).getString("data");
			activity.startAlipay(orderText);

		}
	}
}
