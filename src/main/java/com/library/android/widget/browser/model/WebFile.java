/*
 * Describes a file request from a web page: the file's name and extension, the JavaScript callback
 * and the parameters returned to it. Only fileType has a default, WEBFILE_TYPE_ANY, until a setter
 * replaces it; every other field starts null.
 */
package com.library.android.widget.browser.model;

import com.alibaba.fastjson.JSONObject;

public class WebFile {
	public final static String WEBFILE_TYPE_ANY = "any";
	
	public static final String WEBFILE_TYPE_DOWNLOAD = "download";
	
	private String uniqueKey;

	private String fileName;

	private String fileExt;

	private String jsCallback;

	private JSONObject callbackParams;
	
	/**
	 * The setter accepts any string, including null, so a check against the two constants may
	 * match neither.
	 */
	private String fileType = WEBFILE_TYPE_ANY;
	

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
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

	public String getJsCallback() {
		return jsCallback;
	}

	public void setJsCallback(String jsCallback) {
		this.jsCallback = jsCallback;
	}

	public JSONObject getCallbackParams() {
		return callbackParams;
	}

	public void setCallbackParams(JSONObject callbackParams) {
		this.callbackParams = callbackParams;
	}

}
