/*
 * Adds UI handling to the native download handler for app downloads. On file failure it closes the
 * MaskLayer. On success it does so only when the extra marks the last item of a batch, and then it
 * also opens the downloaded file.
 */
package com.library.android.widget.download;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.download.model.NativeDownloadModel;
import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.utils.MaskLayer;

import java.io.File;

import org.apache.http.Header;

public class NativeDownloadHandlerForAPPDownload<T> extends NativeDownloadFileHttpResponseHandler<T> {

	/**
	 * Must be set before the download ends, since both the failure path and the last-item success
	 * path call shut() on it.
	 */
	private MaskLayer maskLayer;

	public MaskLayer getMaskLayer() {
		return maskLayer;
	}

	public void setMaskLayer(MaskLayer maskLayer) {
		this.maskLayer = maskLayer;
	}

	public NativeDownloadHandlerForAPPDownload(Context context) {
		super(context);
	}

	@Override
	public void onAsyncProgress(int bytesWritten, int totalSize) {
		super.onAsyncProgress(bytesWritten, totalSize);
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject errorResponse, Throwable throwable) {
		super.onAsyncFailure(statusCode, headers, errorResponse, throwable);
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			Throwable throwable, File file) {
		super.onAsyncFailure(statusCode, headers, throwable, file);
		// A failure closes the mask for any item, not only the last one.
		this.maskLayer.shut();
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject jsonObject) {
		super.onAsyncSuccess(statusCode, headers, jsonObject);
	}

	@Override
	public void onAsyncSuccess(Bundle bundle) {
		super.onAsyncSuccess(bundle);

		// The extra must be a NativeDownloadModel; for items that are not last, the mask stays up
		// and no file is opened.
		if(((NativeDownloadModel) getExtra()).getIsLastOne()) {
			this.maskLayer.shut();
			// Opens the file at the target path using whichever activity is on top when the
			// download completes.
			WidgetFileUtils.openFile(BasicActivityStackManager.getCurrentActivity(), new File(getTargetPath()));
		}
	}
}
