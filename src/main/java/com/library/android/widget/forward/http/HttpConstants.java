package com.library.android.widget.forward.http;

import java.util.HashMap;
import java.util.Map;

/**
 * HttpConstants.java列出http封装中所有的常量
 * 
 */
public class HttpConstants {

	/* ERROR_INVALID_URL_CODE 错误链接URL的Code 主要发生在相对路径下 */
	public static final String ERROR_INVALID_URL_CODE = "http://error_invalid_url";

	/* ON_FAILURE_CODE 访问失败的Code */
	public static final String ON_FAILURE_CODE = "E1SP0001";

	/* FILE_DOWNLOAD_ERROR_CODE 文件下载失败的Code */
	public static final String FILE_DOWNLOAD_ERROR_CODE = "EX00003";

	/* CODE_MAP 类型实际的Code的映射 */
	public final static Map<String, String> CODE_MAP = new HashMap<String, String>();
	static {
		// Keys are stored by the enum constant's name, so codeMapGet(ON_FAILURE) returns
		// ON_FAILURE_CODE.
		codeMapPut(JsonHttpResponseKey.ON_FAILURE, ON_FAILURE_CODE);
		codeMapPut(JsonHttpResponseKey.DOWNLOAD_ERROR, FILE_DOWNLOAD_ERROR_CODE);
		codeMapPut(JsonHttpResponseKey.ERROR_INVALID_URL, ERROR_INVALID_URL_CODE);
	}

	/**
	 * 映射code到实际的code
	 * @param key JsonHttpResponseKey
	 * @param value 实际的code
	 */
	public static void codeMapPut(JsonHttpResponseKey key, String value) {
		// Replaces any value already mapped for the same key.
		CODE_MAP.put(key.toString(), value);
	}

	/**
	 * 根据key获取对应的实际的code
	 * @param key JsonHttpResponseKey
	 * @return String 实际的code
	 */
	public static String codeMapGet(JsonHttpResponseKey key) {
		// Returns null for a key that was never put.
		return CODE_MAP.get(key.toString());
	}

	/* JsonHttpResponseKey 异常信息整合 */
	public enum JsonHttpResponseKey {
		ON_FAILURE, DOWNLOAD_ERROR, ERROR_INVALID_URL
	}
}
