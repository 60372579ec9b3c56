/*
 * Web view client for the main screen that takes all its behaviour from ErrorWebViewClient
 * unchanged.
 */
package com.zennotec.android.judge.main.web;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

public class MainWebViewClient extends ErrorWebViewClient {

	public MainWebViewClient(XWebViewActivity activity) {
		super(activity);
	}

}
