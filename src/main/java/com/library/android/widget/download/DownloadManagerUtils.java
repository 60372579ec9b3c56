/*
 * Pushes download progress and status into the page that asked for the download. The subscriber on
 * each model names an activity class and an instance hashCode. Each method scans the stacked
 * activities of that class, and if the matching instance is an XWebViewActivity, it calls the
 * subscriber's JS callback. The callback receives the subscriber's JSON params plus speed,
 * downloadSize, totalSize and status.
 */
package com.library.android.widget.download;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.download.model.DownloadModel;
import com.library.android.widget.download.model.DownloadSubscriber;

import java.util.List;

public class DownloadManagerUtils {

	/**
	 * Same flow as publishDownloadStatus, with the status fixed to DOWNLOADING (5).
	 */
	public static void publishDownloading(DownloadModel downloadModel) {
		DownloadSubscriber downloadSubscriber = downloadModel.getDownloadSubscriber();
		Class clazz = downloadModel.getDownloadSubscriber().getActivityClass();//获取下载订阅类
		int atyClsHashCode = downloadModel.getDownloadSubscriber().getAtyClsHashCode();

		// With no subscribed class nothing is sent, so downloads without a page subscriber stay
		// silent.
		if (clazz != null) {
			List<BasicActivity> activityList = BasicActivityStackManager.getBasicActivityByClassName(clazz);
			for (BasicActivity activity : activityList) {
				// The hashCode picks the specific instance that subscribed; other open activities
				// of the same class are skipped.
				if (activity.hashCode() == atyClsHashCode) {
					if (activity instanceof XWebViewActivity) {
						XWebViewActivity xWebViewActivity = (XWebViewActivity) activity;
						String jsCallback = downloadSubscriber.getJsCallback();
						// A fresh object is parsed on each call, so the added fields never build
						// up in the stored params string.
						JSONObject jsonParams = JSONObject.parseObject(downloadSubscriber.getJsParams());

						// The response handler attached in DownloadManager.actorDoing supplies the
						// live figures. For example, params {"id":"a"} become
						// {"id":"a","speed":…,"downloadSize":…,"totalSize":…,"status":5}.
						jsonParams.put("speed", downloadModel.getResponseHandler().getInternetSpeed());
						jsonParams.put("downloadSize", downloadModel.getResponseHandler().getBytesWritten());
						jsonParams.put("totalSize", downloadModel.getResponseHandler().getTotalSize());
						jsonParams.put("status", DownloadManagerConstants.DOWNLOAD_TASK_STATUS_DOWNLOADING);

						xWebViewActivity.execJs(jsCallback, jsonParams.toJSONString());
					}
				}
			}
		}
	}

	public static void publishDownloadStatus(DownloadModel downloadModel, int status) {
		DownloadSubscriber downloadSubscriber = downloadModel.getDownloadSubscriber();
		Class clazz = downloadModel.getDownloadSubscriber().getActivityClass();//获取下载订阅类
		int atyClsHashCode = downloadModel.getDownloadSubscriber().getAtyClsHashCode();

		if (clazz != null) {
			List<BasicActivity> activityList = BasicActivityStackManager.getBasicActivityByClassName(clazz);
			for (BasicActivity activity : activityList) {
				if (activity.hashCode() == atyClsHashCode) {
					if (activity instanceof XWebViewActivity) {
						XWebViewActivity xWebViewActivity = (XWebViewActivity) activity;
						String jsCallback = downloadSubscriber.getJsCallback();
						// As in publishDownloading, the subscriber's params string must parse to a
						// JSON object before fields are added.
						JSONObject jsonParams = JSONObject.parseObject(downloadSubscriber.getJsParams());

						jsonParams.put("speed", downloadModel.getResponseHandler().getInternetSpeed());
						jsonParams.put("downloadSize", downloadModel.getResponseHandler().getBytesWritten());
						jsonParams.put("totalSize", downloadModel.getResponseHandler().getTotalSize());
						// The caller's status, for example FAIL (9) or SUCCESS (10), replaces the
						// fixed DOWNLOADING value.
						jsonParams.put("status", status);

						xWebViewActivity.execJs(jsCallback, jsonParams.toJSONString());
					}
				}
			}
		}
	}
}
