/*
 * Serializable bean that fastjson fills from the JSON strings passed to FloatBallManager. The
 * service keeps one instance as the ball's click target and another as the tip text's content and
 * click target.
 */
package com.library.android.widget.floatBall.model;

import com.library.android.widget.basic.model.BasicModel;

public class FloatBallTextModel extends BasicModel {
	private static final long serialVersionUID = 1L;
	
	private String showText;
	/**
	 * MyReceiver compares this with the string "true"; any other value, including null, shows
	 * showText instead of hiding the tip.
	 */
	private String hideText;
	/**
	 * For the ball this is used directly as a fully qualified class name; for the tip it is a key
	 * looked up in webapps-config.properties.
	 */
	private String targetActivity;
	private String targetUrl;
	private String extraParams;
	
	public String getHideText() {
		return hideText;
	}
	public void setHideText(String hideText) {
		this.hideText = hideText;
	}
	public String getShowText() {
		return showText;
	}
	public void setShowText(String showText) {
		this.showText = showText;
	}
	public String getTargetActivity() {
		return targetActivity;
	}
	public void setTargetActivity(String targetActivity) {
		this.targetActivity = targetActivity;
	}
	public String getTargetUrl() {
		return targetUrl;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	public String getExtraParams() {
		return extraParams;
	}
	public void setExtraParams(String extraParams) {
		this.extraParams = extraParams;
	}
	public FloatBallTextModel(String showText, String targetActivity, String targetUrl, String extraParams) {
		super();
		this.showText = showText;
		this.targetActivity = targetActivity;
		this.targetUrl = targetUrl;
		this.extraParams = extraParams;
	}
	public FloatBallTextModel() {
		super();
	}
	
}
