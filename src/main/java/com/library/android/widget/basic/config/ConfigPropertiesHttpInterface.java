/*
 * Constants for HTTP encoding and a request timeout of 1000 * 10 = 10000, inherited by
 * ConfigProperties.
 */
package com.library.android.widget.basic.config;

public interface ConfigPropertiesHttpInterface {
	/**
	 * HTTP编码格式
	 */
	static final String ENCODING = "UTF-8"; 
	
	/**
	 * HTTP请求超时时间
	 */
	static final int TIMEOUT = 1000 * 10; 
}
