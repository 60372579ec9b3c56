/*
 * JavaScript bridge for the video player activity that adds nothing beyond passing the activity to
 * the base bridge.
 */
package com.zennotec.android.webVideoPlayer.client;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicJsBridge;

public class VideoWebViewClient extends BasicJsBridge  {

	public VideoWebViewClient(XWebViewActivity activity) {
		super(activity);
	}
}
