package com.library.android.widget.browser.model;

/**
 * A title text a page set on the action bar, kept per URL so it can be shown again on going back.
 */
public class WebText {

	private String text;

	private String textColor;

	private int textSize;

	public WebText(String text, String textColor, int textSize) {
		this.text = text;
		this.textColor = textColor;
		this.textSize = textSize;
	}

	public String getText() {
		return text;
	}

	public String getTextColor() {
		return textColor;
	}

	public int getTextSize() {
		return textSize;
	}
}
