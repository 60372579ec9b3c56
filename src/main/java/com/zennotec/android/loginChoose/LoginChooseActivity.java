/*
 * Shows the login web page in an XWebView and starts an upgrade check once the page is set up.
 * onCreate installs the login clients, inflates the layout and finds the widgets, and then
 * initWebView attaches the JS bridge, loads the start URL and caches fyInfo. The overlay, progress
 * text and bar are package-visible so that the runnables posted by UpgradeCallback can update
 * them.
 */
package com.zennotec.android.loginChoose;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.zennotec.android.dzfylibrary.appealargue.chat.AppealHttp;
import com.zennotec.android.loginChoose.web.LoginJsInterface;
import com.zennotec.android.loginChoose.web.LoginWebChromeClient;
import com.zennotec.android.loginChoose.web.LoginWebViewClient;
import com.zennotec.android.platform.upgrade.UpdateChecker;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

import org.apache.commons.lang.StringUtils;

public class LoginChooseActivity extends BasicXWebViewActivity {
	/**
	 * latestVersionCode
	 */
	protected int latestVersionCode = 0;
	
	protected XWebView webView;
	protected FrameLayout loadingView;
	protected TextView progressText;
	protected ProgressBar progressBar;
	
	private String url = "";

	protected void onCreate(Bundle savedInstanceState) {
		// These are set before super.onCreate is called, so any use of them during the base setup
		// gets the login versions.
		xWebViewClient = new LoginWebViewClient(LoginChooseActivity.this);
		xWebChromeClient = new LoginWebChromeClient(LoginChooseActivity.this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_choose);
		webView = (XWebView) findViewById(R.id.mWebView);
		loadingView = (FrameLayout) findViewById(R.id.loadingView);
		progressText = (TextView) findViewById(R.id.progressText);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		initWebView();
	}

	protected void initWebView() {
		mWebView = webView;

		// The bridge name comes from the JSCallJava property, so page script reaches
		// LoginJsInterface under that name.
		mWebView.addJavascriptInterface(
				new LoginJsInterface(LoginChooseActivity.this),
				XWebPropertiesUtils.getProperty("JSCallJava"));

		super.onCreate(true);

		setupActionBar();

		// A blank or missing url extra falls back to the back URL from XWebAppsHelper, and then
		// one trailing slash is stripped, so a/b/ becomes a/b.
		url = getIntent().getStringExtra("url");
		if (StringUtils.isBlank(url)) {
			url = XWebAppsHelper.getBACK_URL();
		}

		if (StringUtils.endsWith(url, "/")) {
			url = StringUtils.removeEnd(url, "/");
		}

		mWebView.loadUrl(url);

		// Stores {"fyInfo": first URL} as a JSON string in the disk cache under the key fyInfo.
		JSONObject fyInfo = new JSONObject();
		fyInfo.put("fyInfo", XWebAppsHelper.getFIRST_URL());

		diskcachePut("fyInfo", fyInfo.toJSONString());
		
		this.forceUpdate("app.afterUpgrade");
	}

	protected void onResume() {
		super.onResume();
		FloatBallManager.hideFloatBall(this);
		
		// Clears the static AppealHttp base URL and drops the async client registered as
		// AppealArgue each time this screen resumes.
		AppealHttp.baseUrl = null;
		AsyncHttpHelper.removeNewAsyncHttpClient("AppealArgue");
	}

	public void viewDidAppear() {
		super.viewDidAppear();
	}

	public void finish() {
		// Called from both finish and onDestroy with the loaded url, so it runs whichever way the
		// activity ends.
		XWebUtils.setCookieForAsyncHttp(url);

		super.finish();
	}

	protected void onDestroy() {
		XWebUtils.setCookieForAsyncHttp(url);

		super.onDestroy();

	}

	@Override
	public void customBackClick() {

	}

	private void setupActionBar() {
		super.initNavigationBar();
		setWidgetActionBar(View.GONE, View.GONE, "登录");
	}
	
	@Override
	public void forceUpdate(String callback) {
		new UpdateChecker(this, R.drawable.ic_launcher, new UpgradeCallback(
				this, this)).checkUpdate();
	}
}
