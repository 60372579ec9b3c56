/*
 * Web view client that LoginChooseActivity installs; all its behaviour is inherited from
 * ErrorWebViewClient.
 */
package com.zennotec.android.loginChoose.web;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

public class LoginWebViewClient extends ErrorWebViewClient {

	public LoginWebViewClient(XWebViewActivity hostActivity) {
		super(hostActivity);
	}

}
