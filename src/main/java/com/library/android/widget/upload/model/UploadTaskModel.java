/*
 * Holds the runtime state of one upload task: its stored record, a queue of files still to send,
 * subscribers, the HTTP response handler and status flags. Index 0 of the queue is the current
 * file: uploadNext peeks at it, uploadDone removes it and resets the retry count, and
 * uploadFileFailurDone either moves it to the end or, when it is the only one left, counts retries
 * against tryMaxTime. The queue starts null, so setUploadingFiles must be called before any queue
 * method.
 */
package com.library.android.widget.upload.model;

import com.library.android.widget.basic.model.BasicModel;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.library.android.widget.upload.db.UploadFile;
import com.library.android.widget.upload.db.UploadTask;

import java.util.ArrayList;
import java.util.List;

public class UploadTaskModel extends BasicModel {
	private static final long serialVersionUID = 1L;

	private UploadTask uploadTask;// 控件所要执行的task
	private ArrayList<UploadFile> uploadingFiles;// task中未上传的文件
	private ArrayList<UploadTaskSubscriber> subscribers = new ArrayList<UploadTaskSubscriber>();
	private AsyncHttpResponseJsonHandler responseHandler;
	private boolean isUploadingThisLogin = false;
	private boolean isWaiting = false;// 是否正处于任务等待当中
	/**
	 * Only counted while a single file remains; uploadDone resets it to 0.
	 */
	private int uploadTimes = 0;// 记录当前上传最后一张时任务的重试次数
	private int tryMaxTime = 3;// 记录要重试的最大次数

	/**
	 * 当一个文件上传完毕时，从正在上传文件列表中移除
	 */
	public void uploadDone() {
		// Removes the head; on an empty list this throws IndexOutOfBoundsException.
		uploadingFiles.remove(0);
		uploadTimes = 0;
	}

	/**
	 * 当文件上传异常时，将异常文件移动至列表的末尾
	 * 
	 * @return 当该文件是这次任务中上传的最后一个文件且上传到了最大失败次数时，就不再尝试上传
	 */
	public boolean uploadFileFailurDone() {
		boolean isTryMore = false;
		if (isUploadingTheLast() == 1) {
			// Pre-increment means calls one to three return true and the fourth returns false,
			// with tryMaxTime 3.
			isTryMore = ((++uploadTimes) <= tryMaxTime);
		} else {
			if (uploadingFiles != null && uploadingFiles.size() > 0) {
				// Rotates the failed head to the tail so the other files are tried before it
				// again, and no retry is counted; an empty list returns false.
				uploadingFiles.add(uploadingFiles.get(0));
				uploadingFiles.remove(0);
				isTryMore = true;
			}
		}
		return isTryMore;
	}

	/**
	 * 得到下一个要上传的file
	 */
	public UploadFile uploadNext() {
		// Returns null once every file has been removed by uploadDone.
		return (uploadingFiles.size() > 0) ? uploadingFiles.get(0) : null;
	}

	/**
	 * 检查现在上传的是不是任务中最后一个文件
	 */
	public int isUploadingTheLast() {
		// Returns 1 or 0 rather than a boolean; uploadFileFailurDone compares the result with 1.
		return (uploadingFiles.size() == 1) ? 1 : 0;
	}

	public UploadTask getUploadTask() {
		return uploadTask;
	}

	public void setUploadTask(UploadTask uploadTask) {
		this.uploadTask = uploadTask;
	}

	public List<UploadFile> getUploadingFiles() {
		return uploadingFiles;
	}

	public void setUploadingFiles(ArrayList<UploadFile> uploadingFiles) {
		this.uploadingFiles = uploadingFiles;
	}

	public List<UploadTaskSubscriber> getSubscribers() {
		return subscribers;
	}

	/**
	 * Appends to the list instead of replacing it, so the same subscriber can be added more than
	 * once.
	 */
	public void setSubscriber(UploadTaskSubscriber subscriber) {
		this.subscribers.add(subscriber);
	}

	public AsyncHttpResponseJsonHandler getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(AsyncHttpResponseJsonHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	public boolean isUploadingThisLogin() {
		return isUploadingThisLogin;
	}

	public void setUploadingThisLogin(boolean isUploadingThisLogin) {
		this.isUploadingThisLogin = isUploadingThisLogin;
	}

	public boolean isWaiting() {
		return isWaiting;
	}

	public void setWaiting(boolean isWaiting) {
		this.isWaiting = isWaiting;
	}
}
