/*
 * Reads upload status from a JSON reply and sets two progress steps on the activity. Each step is
 * set to 1 or 0 depending on a count in the first status record. A failure shows a toast without
 * touching the loading state.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;

import org.apache.http.Header;

public class StatusCheckHandler extends AsyncHttpResponseJsonHandler {

	private AppealArgueActivity activity = null;

	public void setActivity(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject object, Throwable throwable) {
		Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		if (((JSONObject) response.get("data")) != null) {
			JSONObject jsondata = (JSONObject) ((JSONObject) response
					.get("data")).get("data");
			JSONArray audiolist = jsondata.getJSONArray("data");
			// A missing or empty list ends here, so neither step is updated.
			if (audiolist == null || audiolist.size() <= 0) {
				return;
			}
			// Step 2 is set before step 1. A value of 0 or below gives 0, so a value of 3 gives
			// updateUploadProgress(2, 1).
			if (audiolist.getJSONObject(0).getInteger("") > 0) {
				activity.updateUploadProgress(2, 1);
			} else {
				activity.updateUploadProgress(2, 0);
			}
			if (audiolist.getJSONObject(0).getInteger("") > 0) {
				activity.updateUploadProgress(1, 1);
			} else {
				activity.updateUploadProgress(1, 0);
			}
		}
	}

}
