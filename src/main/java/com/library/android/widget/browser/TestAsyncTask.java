/*
 * A deprecated AsyncTask that asks the given activity's WebView to go back one page on the UI
 * thread. When the task finishes, it restores the title stored for the current URL and, if that
 * URL is in htmlResumeMap, loads the activity's JavaScript resume callback.
 */
package com.library.android.widget.browser;

import android.os.AsyncTask;

import com.library.android.widget.browser.model.WebText;

@Deprecated
public class TestAsyncTask extends AsyncTask<XWebViewActivity, Void, Void>{
	private XWebViewActivity xWebViewActivity;
	
	@Override
	protected Void doInBackground(XWebViewActivity... activities) {
		// Only the first activity passed to execute is used; it is kept in a field so
		// onPostExecute can reach it.
		xWebViewActivity = activities[0];
		// The WebView is touched on its own thread; this runs before onPostExecute, which is
		// posted after it.
		xWebViewActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				xWebViewActivity.mWebView.goBack();
			}
		});
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		String url = xWebViewActivity.mWebView.getUrl();
		WebText tempTexts = xWebViewActivity.titleMap.get(url);
		// With no entry for the URL, the title is left as it is.
		if (tempTexts != null) {
			xWebViewActivity.titleSetText(tempTexts.getText(), tempTexts.getTextColor(), tempTexts.getTextSize());
		}
		if (xWebViewActivity.htmlResumeMap.containsKey(url)) {
			xWebViewActivity.mWebView.loadUrl(xWebViewActivity.jsCallBack.getJsCallbackHtmlOnResume());
		}
	}
}
