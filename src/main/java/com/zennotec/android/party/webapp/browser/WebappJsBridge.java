/*
 * JavaScript bridge for the web app screen; it adds nothing to BasicJsBridge beyond binding the
 * activity.
 */
package com.zennotec.android.party.webapp.browser;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.browser.BasicJsBridge;

public class WebappJsBridge extends BasicJsBridge {

	public WebappJsBridge(XWebViewActivity activity) {
		super(activity);
	}

}
