/*
 * Handles a file download response by showing an optional progress dialog, tracking bytes, total
 * size and a bytes-per-second speed, and moving a progress bar, forwarding each stage to an
 * onAsync hook for subclasses. On success the downloaded file is returned in a Bundle, or it is
 * first copied to targetPath and the download is deleted. On failure the file is deleted after the
 * hook runs, except for status 434, which instead starts an activity loaded by class name.
 * AsyncHttpHelper sets the RequestHandle after sending, and cancelRequest then uses it.
 */
package com.library.android.widget.forward.http.asynchttp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetDialogUtils;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

/**
 * 文件下载的响应handler，下载成功后可把文件复制到目标路径。
 */
public abstract class AsyncHttpResponseFileHandler extends FileAsyncHttpResponseHandler implements
		AsyncHttpResponseFileInterface {

	/**
	 * Bundle keys used by onSuccess: the downloaded File is always under CORE_DOWNLOAD_FILE, and
	 * the copied path is under CORE_DOWNLOAD_FILE_PATH only when the copy to targetPath succeeded.
	 */
	public static final String CORE_DOWNLOAD_FILE = "download_file";

	public static final String CORE_DOWNLOAD_FILE_PATH = "download_file_path";

	protected String TAG = "BaseHandler";

	/**
	 * When set before the download finishes, onSuccess copies the download here and deletes the
	 * original.
	 */
	private String targetPath = null;

	private String downloadFilePath = null;

	protected ProgressDialog dialog;

	protected String description = "Send http request.";

	protected Context context;

	private RequestHandle requestHandle;

	/**
	 * Bytes per second, updated by onProgress at most once per whole second of wall-clock time.
	 */
	private float internetSpeed = 0.0f;

	/**
	 * Held in seconds, not milliseconds; 0 means no progress sample has been taken yet.
	 */
	protected long	lastTime = 0;
	
	private int bytesWritten = 0;

	/** 上次计算网速时已写入的字节数 */
	private int speedBaseBytes = 0;
	
	private int totalSize = 0;

	protected ProgressBar progressBar;

	protected boolean alert = false;

	/**
	 * Only this constructor derives TAG from the class name, cut to 15 characters: a 20-character
	 * name becomes its first 15 characters plus "...:FHRH", while a shorter one just gets ":FHRH"
	 * appended. The other constructors keep "BaseHandler".
	 */
	public AsyncHttpResponseFileHandler(Context context) {
		super(context);
		this.context = context;
		this.TAG = this.getClass().getSimpleName();
		if (this.TAG.length() > 15)
			this.TAG = new StringBuffer().append(TAG.substring(0, 15)).append("...").append(":")
					.append("FHRH").toString();
		else
			this.TAG = new StringBuffer().append(TAG).append(":").append("FHRH").toString();
		WidgetLoger.i(TAG, description);
	}

	public AsyncHttpResponseFileHandler(Context context, ProgressBar progressBar) {
		super(context);
		this.context = context;
		this.progressBar = progressBar;
		WidgetLoger.i(TAG, description);
	}

	public AsyncHttpResponseFileHandler(Context context, boolean alert) {
		super(context);
		this.context = context;
		this.alert = alert;
		WidgetLoger.i(TAG, description);
	}

	@Override
	public void onAsyncStart() {
	}

	/**
	 * The dialog opened here is dismissed in onFinish; it is attached to the activity on top of
	 * the stack when the request starts.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (alert)
			dialog = WidgetDialogUtils.showProgress(BasicActivityStackManager.getCurrentActivity());
		this.onAsyncStart();
	}

	@Override
	public void onAsyncProgress(int bytesWritten, int totalSize) {

	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		this.totalSize= totalSize;
		// Times are truncated to seconds, so speed is computed only once a full second has passed
		// since the last sample: 1000 bytes at second 100 and 5000 bytes at second 102 give 2000
		// bytes per second. The first call only records the baseline.
		long newTime = new Date().getTime() / 1000;
		if (this.lastTime > 0 && newTime - this.lastTime > 0) {

			this.setInternetSpeed(1.0f * (bytesWritten - this.speedBaseBytes) / (newTime - this.lastTime));

			this.speedBaseBytes = bytesWritten;
			this.lastTime = newTime;
		} else if (this.lastTime == 0) {
			this.speedBaseBytes = bytesWritten;
			this.lastTime = newTime;
		}
		this.bytesWritten = bytesWritten;

		if (progressBar != null) {
			// Scales the written fraction to the bar's maximum: 250 of 1000 bytes on a bar with
			// max 100 gives 25.
			int progress = Math.round(1.0f * bytesWritten / totalSize * progressBar.getMax());
			progressBar.setProgress(progress);
		}

		this.onAsyncProgress(bytesWritten, totalSize);
	}

	@Override
	public void onAsyncCancel() {}

	@Override
	public void onCancel() {
		super.onCancel();
		// Restores the main client's default timeout on cancel, as the failure path also does.
		AsyncHttpHelper.reset();
		WidgetLoger.i(TAG, "调用client.cancelAllRequests(),取消所有在发送的http请求!");
		this.onAsyncCancel();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		// Status 434 skips onAsyncFailure, the timeout reset and file deletion. Instead two
		// memcache flags are stored and the activity is started with FLAG_ACTIVITY_NEW_TASK, which
		// starting from the application context requires. If the class is not found, only the
		// error is logged.
		if(statusCode==434) {
			Intent intent = null;
			try {
				intent = new Intent(WidgetApplication.getWidgetApplication(),Class.forName("com.zennotec.android.loginChoose.LoginChooseActivity"));
			} catch (ClassNotFoundException e) {
				WidgetLoger.e(e.getMessage());
			}
			if(intent!=null){
				this.memcachePut("shouldHideFloat", "no");
				this.memcachePut("offSiteLogin", "1");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				WidgetApplication.getWidgetApplication().startActivity(intent);
			}
		} else {
			// The hook runs before the partial file is deleted, so a subclass can still read the
			// file there; throwable must be non-null for the log line.
			this.onAsyncFailure(statusCode, headers, throwable, file);
			AsyncHttpHelper.reset();
			WidgetLoger.i(TAG, StringUtils.trimToEmpty(throwable.getMessage()));
			if (file != null) {
				WidgetFileUtils.deleteDir(file);
			}
		}
	}
	
private void memcachePut(String key,String value){
		
		// Wraps value in a Memcache with empty url and activity id and stores it in the
		// application-wide map, replacing any entry under key.
		Memcache memcache = new Memcache();
		memcache.setUrl("");
		memcache.setWebActivityId("");
		memcache.setValue(value);
		WidgetApplication.getWidgetApplication().getMemcacheMap().put(key, memcache);
		
	}

	/**
	 * File downloads report through the Bundle and File overloads; these JSON variants inherited
	 * from the text interface are left empty.
	 */
	@Override
	public void onAsyncFailure(int statusCode, Header[] headers, JSONObject json, Throwable throwable) {

	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers, JSONObject json) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(CORE_DOWNLOAD_FILE, file);
		// With targetPath set, a successful copy reports the path, a failed copy reports failure
		// with a null throwable, and the downloaded file is deleted after either hook. Without
		// targetPath the file is kept for the caller.
		if (this.targetPath != null) {
			if (WidgetFileUtils.copyFileTo(file.getPath(), this.targetPath)) {
				this.setDownloadFilePath(this.targetPath);
				bundle.putString(CORE_DOWNLOAD_FILE_PATH, targetPath);
				this.onAsyncSuccess(bundle);
			} else {
				this.onAsyncFailure(statusCode, headers, null, file);
			}
			WidgetFileUtils.deleteDir(file);
		} else {
			this.onAsyncSuccess(bundle);
		}
	}

	@Override
	public void onAsyncFinish() {
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (dialog != null)
			dialog.dismiss();
		this.onAsyncFinish();
	}

	/**
	 * requestHandle is set by AsyncHttpHelper.get or post right after sending; before that it is
	 * null.
	 */
	public void cancelRequest(boolean mayInterruptIfRunning) {
		requestHandle.cancel(mayInterruptIfRunning);
	}

	/*
	 * getter and setter
	 */
	public String getTAG() {
		return TAG;
	}

	public void setTAG(String tAG) {
		TAG = tAG;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTargetPath() {
		return targetPath;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}

	public String getDownloadFilePath() {
		return downloadFilePath;
	}

	public void setDownloadFilePath(String downloadFilePath) {
		this.downloadFilePath = downloadFilePath;
	}

	public RequestHandle getRequestHandle() {
		return requestHandle;
	}

	public void setRequestHandle(RequestHandle requestHandle) {
		this.requestHandle = requestHandle;
	}

	public float getInternetSpeed() {
		return internetSpeed;
	}

	public void setInternetSpeed(float internetSpeed) {
		this.internetSpeed = internetSpeed;
	}

	public int getBytesWritten() {
		return bytesWritten;
	}

	public void setBytesWritten(int bytesWritten) {
		this.bytesWritten = bytesWritten;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
	
	
}
