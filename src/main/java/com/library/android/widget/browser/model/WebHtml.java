/*
 * Holds settings for a browser page: its URL, optional back and settings press handlers of any
 * type, and a title description. Each has- method reports only whether its handler is non-null.
 */
package com.library.android.widget.browser.model;

public class WebHtml {
	/**
	 * Starts empty rather than null, so getUrl returns an empty string until setUrl is called.
	 */
	private String url = "";

	private Object backPress;

	private Object settingPress;
	
	private WebText titleWebText;
	
	public boolean hasBackPress(){
		return backPress != null;
	}
	public boolean hasSettingPress(){
		return settingPress != null;
	}
	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Object getBackPress() {
		return backPress;
	}

	public void setBackPress(Object backPress) {
		this.backPress = backPress;
	}

	public Object getSettingPress() {
		return settingPress;
	}

	public void setSettingPress(Object settingPress) {
		this.settingPress = settingPress;
	}

	public WebText getTitleWebText() {
		return titleWebText;
	}

	public void setTitleWebText(WebText titleWebText) {
		this.titleWebText = titleWebText;
	}

}
