/*
 * Bridge object that LoginChooseActivity exposes to page script.
 */
package com.zennotec.android.loginChoose.web;

import android.webkit.JavascriptInterface;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicJsBridge;

/**
 * @function JS调用Java的方法列表
 */
public class LoginJsInterface extends BasicJsBridge {

	/**
	 * JS调用Java的方法列表
	 * 
	 * @param hostActivity
	 */
	public LoginJsInterface(XWebViewActivity hostActivity) {
		super(hostActivity);
	}

	@Override
	@JavascriptInterface
	public void openNativeActivity(String url, String title, String isDiSplayTopMenu) {
		super.openNativeActivity(url, title, isDiSplayTopMenu);
	}

}
