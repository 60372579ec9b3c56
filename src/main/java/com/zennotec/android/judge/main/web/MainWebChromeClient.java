/*
 * Chrome client for the main screen; it adds nothing to the base client, and its onProgressChanged
 * override only forwards the call.
 */
package com.zennotec.android.judge.main.web;

import android.webkit.WebView;

import com.zennotec.android.judge.main.activity.JudgeMainActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class MainWebChromeClient extends BasicXWebChromeClient {

	public MainWebChromeClient(JudgeMainActivity activity) {
		super(activity);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

}
