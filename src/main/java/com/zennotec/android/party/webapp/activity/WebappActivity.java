/*
 * Activity that shows a web app in an XWebView, with a progress area used during app upgrades.
 * onCreate installs the screen's web clients, inflates the layout, binds the views and calls
 * initWebView, which registers the JavaScript bridge and loads the start URL from the intent.
 * forceUpdate starts an update check whose UpgradeCallback writes latestVersionCode and drives the
 * progress views declared here.
 */
package com.zennotec.android.party.webapp.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.zennotec.android.party.R;
import com.zennotec.android.party.webapp.browser.WebappChromeClient;
import com.zennotec.android.party.webapp.browser.WebappJsBridge;
import com.zennotec.android.party.webapp.browser.WebappWebViewClient;
import com.zennotec.android.platform.upgrade.UpdateChecker;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

/**
 * 加载Web应用的Activity
 * 
 */
public class WebappActivity extends BasicXWebViewActivity {
	protected XWebView webView;
	protected TextView progressText;
	protected ProgressBar progressBar;
	protected FrameLayout progressContainer;
	/**
	 * Stays 0 until an update check's shouldUpdate stores the server's latest code; it is compared
	 * with the installed code when the result dialog message is chosen.
	 */
	protected int latestVersionCode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The web clients are assigned before the base onCreate; the layout and views are bound
		// only after it.
		xWebViewClient = new WebappWebViewClient(this);
		xWebChromeClient = new WebappChromeClient(this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.webapp_activity_n);
		webView = (XWebView) findViewById(R.id.webapp_activity_n_webview);
		progressContainer = (FrameLayout) findViewById(R.id.progress_container);
		progressText = (TextView) findViewById(R.id.progress_text);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);

		initWebView();
	}

	/**
	 * 初始化WebView
	 */
	protected void initWebView() {
		mWebView = webView;
		// The bridge's JavaScript name comes from the JSCallJava property, not a literal.
		mWebView.addJavascriptInterface(new WebappJsBridge(this),XWebPropertiesUtils.getProperty("JSCallJava"));
		super.onCreate(true);
		super.initNavigationBar();

		// Without a url extra, nothing is loaded.
		if (getIntent().getStringExtra("url") != null) {
			StringBuffer url = new StringBuffer(getIntent().getStringExtra("url"));
			String intentTo = this.getIntent().getStringExtra("intentTo");
			// For intentToWslasq, the url extra is a path appended to the base URL with a layyId
			// query. For example, base B, url /x and layyId 7 give B/x?layyId=7; a missing layyId
			// appends the text null.
			if(intentTo != null && intentTo.equals("intentToWslasq")){
				String baseUrl = WidgetConstantUtils.initBASE_URL();
				url = new StringBuffer(baseUrl);
				String layy_id = this.getIntent().getStringExtra("layyId");
				url.append(getIntent().getStringExtra("url"))
				   .append("?")
				   .append("layyId=").append(layy_id);
			}	
			mWebView.loadUrl(url.toString());
		}
	}

	/**
	 * 检查升级
	 * 
	 * @param jsCallback
	 *            js回调函数名
	 */
	@Override
	public void forceUpdate(final String jsCallback) {
		// jsCallback is handed to the callback, which calls it in onResult.
		new UpdateChecker(this, R.drawable.ic_launcher,
				new UpgradeCallback(this, this, jsCallback)).checkUpdate();
	}


}
