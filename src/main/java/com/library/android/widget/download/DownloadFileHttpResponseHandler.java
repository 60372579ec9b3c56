/*
 * Receives callbacks for one HTTP file download whose DownloadModel rides along as the extra. It
 * throttles progress pushes to the subscribing page through DownloadManagerUtils and publishes a
 * fail status on error. On success it publishes a success status for "toBeOpen" and "onlyDownload"
 * tasks, and for "toBeOpen" it also asks the user whether to open the saved file.
 */
package com.library.android.widget.download;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.download.model.DownloadModel;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseFileHandler;
import com.library.android.widget.utils.MyCustomDialog.Builder;

import java.io.File;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

public class DownloadFileHttpResponseHandler<T> extends AsyncHttpResponseFileHandler {

	/**
	 * Cleared on failure or success, so progress events that arrive afterwards no longer push
	 * updates.
	 */
	private boolean callback = true;

	/**
	 * Cast to DownloadModel in every callback, so setExtra must be given a DownloadModel before
	 * the request starts, as DownloadManager.actorDoing does.
	 */
	private T extra;

	/**
	 * The lastTime value at the most recent progress push; it starts at 0.
	 */
	private long curTime;

	public DownloadFileHttpResponseHandler(Context context) {
		super(context);
	}

	@Override
	public void onAsyncProgress(int bytesWritten, int totalSize) {
		if(callback) {
			// Pushes only when the inherited lastTime has moved more than 1 past the previous
			// push. For example, with pushes at 10, lastTime 11 is skipped and 12 is published.
			if(lastTime - curTime > 1) {
				curTime = lastTime;
				DownloadManagerUtils.publishDownloading((DownloadModel) getExtra());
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
		DownloadManagerUtils.publishDownloadStatus((DownloadModel) getExtra(), DownloadManagerConstants.DOWNLOAD_TASK_STATUS_FAIL);
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
							   JSONObject jsonObject) {

	}

	@Override
	public void onAsyncSuccess(Bundle bundle) {
		this.callback = false;
		// Captured as a final local because the dialog's click listener reads it later.
		final String targetPath = this.getTargetPath();
		final DownloadModel downloadModel = (DownloadModel) this.getExtra();//获取下载任务的数据对象
		if(StringUtils.equals(downloadModel.getDownloadType(), "toBeOpen")) {
			DownloadManagerUtils.publishDownloadStatus(downloadModel, DownloadManagerConstants.DOWNLOAD_TASK_STATUS_SUCCESS);

			// The dialog is built on whichever activity is on top when the download ends, and the
			// file is opened from whichever is on top when the button is pressed.
			Builder builder = new Builder(BasicActivityStackManager.getCurrentActivity());
			builder.setTitle("查看文件")
					.setMessage(downloadModel.getDescription())
					.setPositiveButton("确定查看", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							WidgetFileUtils.openFile(BasicActivityStackManager.getCurrentActivity(), new File(targetPath));
						}
					})
					.setNegativeButton("暂时不看", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					})
					.create().show();
		} else if(StringUtils.equals(downloadModel.getDownloadType(), "onlyDownload")) {
			DownloadManagerUtils.publishDownloadStatus(downloadModel, DownloadManagerConstants.DOWNLOAD_TASK_STATUS_SUCCESS);
		}
	}

	public T getExtra() {
		return extra;
	}

	public void setExtra(T extra) {
		this.extra = extra;
	}
}
