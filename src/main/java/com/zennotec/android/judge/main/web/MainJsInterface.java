/*
 * The JavaScript bridge for the main page; its static helper tells the page which bottom tab is
 * selected.
 */
package com.zennotec.android.judge.main.web;

import android.webkit.WebView;

import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.zennotec.android.widget.browser.BasicJsBridge;

/**
 * 页面Js交互接口，并负责将原生工具栏的选中状态同步到页面。
 */
public class MainJsInterface  extends BasicJsBridge {

	public MainJsInterface(XWebViewActivity activity) {
		super(activity);
	}

	/**
	 * Fills the mainToolbarFocus property template with the JavaCallJS property and the index as
	 * text, then hands the result to loadUrl; index 2 is passed as "2".
	 */
	public static void setToolbarFocus(WebView webView, int index) {
		String js = String.format(XWebPropertiesUtils.getProperty("mainToolbarFocus"),
				XWebPropertiesUtils.getProperty("JavaCallJS"), String.valueOf(index));
		webView.loadUrl(js);
	}

}
