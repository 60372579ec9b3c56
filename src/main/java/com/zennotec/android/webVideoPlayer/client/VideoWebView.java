/*
 * Error-handling WebView client for the video player, passing the hosting activity to its base
 * class unchanged.
 */
package com.zennotec.android.webVideoPlayer.client;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.ErrorWebViewClient;

public class VideoWebView extends ErrorWebViewClient {

	public VideoWebView(XWebViewActivity activity) {
		super(activity);
	}
}
