package com.library.android.widget.forward.http.asynchttp;

import android.os.Bundle;

import java.io.File;

import org.apache.http.Header;

/**
 * File download callbacks added to the text callbacks. The success bundle holds the file under
 * CORE_DOWNLOAD_FILE.
 */
public interface AsyncHttpResponseFileInterface extends AsyncHttpResponseTextInterface {

	/**
	 * onAsyncSuccess 文件下载成功的方法
	 * 
	 * @param bundle
	 *            包含下载文件的bundle
	 */
	public void onAsyncSuccess(Bundle bundle);

	/**
	 * onAsyncFailure 失败的方法
	 * @param statusCode 从HttpStatus获得的状态码
	 * @param headers 响应头
	 * @param throwable 获取的异常
	 * @param file 目标文件
	 */
	public void onAsyncFailure(int statusCode, Header[] headers, Throwable throwable, File file);
}
