package com.library.android.widget.browser.model;

/**
 * One entry of the application's in-memory cache (WidgetApplication.memcacheMap): the value a page
 * or native code stored, with the page URL and the activity that stored it.
 */
public class Memcache {

	private String url;

	private String webActivityId;

	private String value;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWebActivityId() {
		return webActivityId;
	}

	public void setWebActivityId(String webActivityId) {
		this.webActivityId = webActivityId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
