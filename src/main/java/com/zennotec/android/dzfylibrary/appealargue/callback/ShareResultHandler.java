/*
 * On a successful reply, caches the content set beforehand through MessageHelper and calls the
 * activity's onVoiceRecordCancel with a URL built from the base URL. On failure it hides loading
 * and shows a toast. Both setters must run before the reply arrives.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import org.apache.http.Header;

public class ShareResultHandler extends AsyncHttpResponseJsonHandler {
	private AppealArgueActivity activity = null;

	public void setActivity(AppealArgueActivity activity) {
		this.activity = activity;
	}

	private String content;

	public void setContent(String content) {
		this.content = content;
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
		// Only the exact string "true" counts; any other value does nothing.
		if (response.getString("successful").equals("true")) {
			MessageHelper.putMemcache(activity, "", content);
			String str = WidgetConstantUtils.initBASE_URL() + ""
					+ "";
			activity.onVoiceRecordCancel(str);
		}
	}
}
