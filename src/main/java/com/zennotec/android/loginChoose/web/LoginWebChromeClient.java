/*
 * Chrome client that LoginChooseActivity installs before its base onCreate; all its behaviour
 * comes from BasicXWebChromeClient.
 */
package com.zennotec.android.loginChoose.web;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

/**
 * @function XWebChromeClient实现
 */
public class LoginWebChromeClient extends BasicXWebChromeClient {


	/**
	 * XWebChromeClient实现
	 * 
	 * @param hostActivity
	 */
	public LoginWebChromeClient(XWebViewActivity hostActivity) {
		super(hostActivity);
	}

}
