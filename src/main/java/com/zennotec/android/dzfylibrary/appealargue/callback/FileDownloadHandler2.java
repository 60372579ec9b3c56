/*
 * Turns a JSON reply that lists audio files into queued downloads. On success it reads the nested
 * data object, builds one download request per list item and hands each to a single
 * DownloadManager2 bound to the activity. On failure it hides the activity's loading state and
 * shows a toast. setActivity must be called before the reply arrives, since both paths use the
 * activity.
 */
package com.zennotec.android.dzfylibrary.appealargue.callback;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.browser.model.WebDown;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.DownloadManager2;

import org.apache.http.Header;

public class FileDownloadHandler2 extends AsyncHttpResponseJsonHandler {

	/**
	 * Stays null until setActivity is called.
	 */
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
		if (((JSONObject) response.get("data")) != null) {
			JSONObject jsondata = (JSONObject) ((JSONObject) response
					.get("data")).get("data");

			if (jsondata != null) {
				JSONArray audiolist = jsondata.getJSONArray("");
				String SJID = jsondata.getString("");

				DownloadManager2 d = new DownloadManager2();
				d.setActivity(activity);
				for (int i = 0; i < audiolist.size(); i++) {
					JSONObject json = (JSONObject) audiolist.get(i);
					String id = json.getString("");
					String path = json.getString("CPath");
					// The extension is everything after the last dot, so "rec/a.mp3" gives "mp3";
					// a path with no dot gives lastIndexOf -1, so the whole path is used.
					String hz = path.substring(path.lastIndexOf(".") + 1,
							path.length());
					String name = json.getString("");
					String uniqueKey = id + "/" + name;
					String url = json.getString("wslink");
					WebDown diantidown = new WebDown();
					diantidown.setDownType("onlyDownload");
					diantidown.setDownUrl(url);
					diantidown.setFileExt(hz);
					diantidown.setFileName(name);
					diantidown.setUniqueKey(uniqueKey);
					// Only the final item is enqueued with true. An empty list enqueues nothing,
					// so no call ever carries true.
					if (i == audiolist.size() - 1) {
						d.enqueueDownload(diantidown, id, SJID, true);
					} else {
						d.enqueueDownload(diantidown, id, SJID, false);
					}
				}
			}
		}
	}

}
