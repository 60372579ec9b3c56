/*
 * Holds one download request passed from a web page: where to fetch the file, what to name it and
 * its extension, and which JavaScript callback and parameters to report back with. All fields are
 * plain mutable values behind getters and setters. downType is a free string, and the two
 * constants give named values for it.
 */
package com.library.android.widget.browser.model;

import com.alibaba.fastjson.JSONObject;

public class WebDown {
	public static final String WEBDOWN_TYPE_TOBEOPEN = "toBeOpen";
	public static final String WEBDOWN_TYPE_ONLY_DDOWNLOAD = "onlyDownload";
	
	/**
	 * Identifies this request to callers; nothing here checks that it is unique.
	 */
	private String uniqueKey;
	
	/**
	 * Extra parameters for the download, kept as the fastjson object passed in and not validated
	 * here.
	 */
	private JSONObject downloadParams;

	/**
	 * Data to return along with jsCallback; the setter stores the given object reference, not a
	 * copy.
	 */
	private JSONObject callbackParams;

	/**
	 * Any string is accepted, including null, so callers cannot assume it equals one of the two
	 * constants.
	 */
	private String downType;

	private String downUrl;

	private String jsCallback;
	
	private String fileExt;
	
	private String fileName;

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}

	public JSONObject getDownloadParams() {
		return downloadParams;
	}

	public void setDownloadParams(JSONObject downloadParams) {
		this.downloadParams = downloadParams;
	}

	public JSONObject getCallbackParams() {
		return callbackParams;
	}

	public void setCallbackParams(JSONObject callbackParams) {
		this.callbackParams = callbackParams;
	}

	public String getDownType() {
		return downType;
	}

	public void setDownType(String downType) {
		this.downType = downType;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public String getJsCallback() {
		return jsCallback;
	}

	public void setJsCallback(String jsCallback) {
		this.jsCallback = jsCallback;
	}

	public String getFileExt() {
		return fileExt;
	}

	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
}
