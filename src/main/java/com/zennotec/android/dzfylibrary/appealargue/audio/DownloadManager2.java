/*
 * Starts file downloads on behalf of an appeal activity. enqueueDownload wraps one WebDown as a
 * single download-only task, with a target path and a subscriber tied to the activity. It then
 * hands the task to enqueueDownloads, which creates a SignFileHandler for each task, binds the
 * handler to the task and issues an HTTP GET whose response goes to that handler. setActivity must
 * be called before either enqueue method, because both use the activity's context, class and hash
 * code.
 */
package com.zennotec.android.dzfylibrary.appealargue.audio;

import com.library.android.widget.browser.model.WebDown;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.download.model.DownloadSubscriber;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.callback.SignFileHandler;

import java.util.ArrayList;

/**
 * 文件下载管理器。
 */
public class DownloadManager2 {

	/**
	 * 发起下载的活动
	 */
	AppealArgueActivity activity = null;

	/**
	 * @param activity
	 *            the activity to set
	 */
	public void setActivity(AppealArgueActivity activity) {
		this.activity = activity;
	}

	/**
	 * 文件下载
	 */

	public void enqueueDownloads(ArrayList<DownloadTaskModel> assetList, String sdId, String signTime) {

		// 创建文件下载的 handlers
		for (DownloadTaskModel asset : assetList) {
			// 已下载的任务跳过
			if (isDownloaded(asset)) {
				continue;
			}

			// 创建一个文件下载handler, 进行文件下载。
			SignFileHandler<DownloadTaskModel> handler = new SignFileHandler<DownloadTaskModel>(activity.getApplicationContext());
			handler.setSdId(sdId);
			handler.setSignTime(signTime);
			handler.setActivity(activity);
			handler.setTargetPath(asset.getTargetPath());
            handler.setItem(asset);
			// 将成功或失败handler绑定贴到asset 类
			asset.setResponseHandler(handler);
			// 下载文件
			AsyncHttpHelper.get(asset.getDownloadURL(), null, handler);
		}
	}

	/**
	 * Checks if is downloaded.
	 * 
	 * @param webDown
	 *            the web down
	 * @return always false
	 */
	private boolean isDownloaded(DownloadTaskModel webDown) {
		return false;
	}

	public void enqueueDownload(WebDown webDown, String sdId, String signTime, Boolean isLastOne) {
		// 目标路径
		String targetPath = XWebUtils.getDownloadToPath(activity, webDown);
		// 下载URL
		String downURL = webDown.getDownUrl();
		// The list holds exactly one task, so this method reuses the batch path for a single
		// download.
		ArrayList<DownloadTaskModel> webDownList = new ArrayList<DownloadTaskModel>();
		DownloadTaskModel downloadTaskModel = new DownloadTaskModel();
		downloadTaskModel.setIdentity(downURL);
		downloadTaskModel.setDescription("文件下载完成，立即查看吗？");
		downloadTaskModel.setDownloadURL(downURL);
		// toString() on the computed path throws NullPointerException if the download path helper
		// returns null.
		downloadTaskModel.setTargetPath(targetPath.toString());
		// 仅下载类型
		downloadTaskModel.setDownloadType(DownloadTaskModel.WEBDOWN_TYPE_ONLY_DDOWNLOAD);
		// 设置下载完成后接收订阅消息
		DownloadSubscriber downloadSubscriber = new DownloadSubscriber();
		// The subscriber records the WebDown's unique key as its task id, plus the activity's
		// class and hash code, so the completion message can be matched to this activity instance.
		downloadSubscriber.setTaskId(webDown.getUniqueKey());
		downloadSubscriber.setActivityClass(activity.getClass());
		downloadSubscriber.setAtyClsHashCode(activity.hashCode());
		downloadTaskModel.setDownloadSubscriber(downloadSubscriber);
		// 是最后一个
		downloadTaskModel.setIsLastOne(isLastOne);
		// The isLastOne flag is copied onto the task unchanged. Because it is a Boolean, it may be
		// null.
		webDownList.add(downloadTaskModel);
		// 下载文件
		enqueueDownloads(webDownList, sdId, signTime);
	}
}
