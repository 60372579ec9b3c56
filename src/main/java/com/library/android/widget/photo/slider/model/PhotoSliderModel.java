package com.library.android.widget.photo.slider.model;

import java.io.Serializable;

/**
 * One picture of the photo viewer: its URI (http(s) or a local path), MIME type, and whether it is
 * the one shown first. Filled from the page's JSON by fastjson and handed over in an Intent.
 */
public class PhotoSliderModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uriStr;

	private String mimeType;

	private boolean current;

	public String getUriStr() {
		return uriStr;
	}

	public void setUriStr(String uriStr) {
		this.uriStr = uriStr;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public boolean isCurrent() {
		return current;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}
}
