/*
 * Callback contract that AsyncHttpResponseJsonHandler fills in: start, progress, cancel and finish
 * hooks, plus success and failure receiving the parsed JSON body.
 */
package com.library.android.widget.forward.http.asynchttp;

import com.alibaba.fastjson.JSONObject;

import org.apache.http.Header;

public interface AsyncHttpResponseTextInterface {

	/**
	 * 可用于输出一些加载数据的信息
	 * 
	 */
	public void onAsyncStart() ;

	/**
	 * 可用于实时更多数据传输状态,返回本次和全部数据大小
	 * 
	 * @param bytesWritten
	 * @param totalSize
	 */
	void onAsyncProgress(int bytesWritten, int totalSize);

	/**
	 * 可用于一些状态的停止,比如关闭等待框,关闭自定义进度,停止定时器等
	 * 
	 */
	public void onAsyncFinish();

	/**
	 * obj may be a fallback object carrying statusCode and responseText when the body is not JSON.
	 */
	public abstract void onAsyncSuccess(int statusCode, Header[] headers,JSONObject obj);

	public abstract void onAsyncFailure(int statusCode, Header[] headers,JSONObject obj, Throwable throwable);

	public abstract void onAsyncCancel();

}
