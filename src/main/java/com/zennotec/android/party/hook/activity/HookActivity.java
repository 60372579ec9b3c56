/*
 * Shows one web page in a standalone screen, using the URL from the "url" extra. It installs
 * HookWebViewClient, HookChromeClient and HookJsBridge, so load errors go to a local error page,
 * page titles appear in the bar, and page script can close the screen.
 */
package com.zennotec.android.party.hook.activity;

import android.os.Bundle;
import android.view.View;

import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.zennotec.android.party.R;
import com.zennotec.android.party.hook.browser.HookChromeClient;
import com.zennotec.android.party.hook.browser.HookJsBridge;
import com.zennotec.android.party.hook.browser.HookWebViewClient;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

public class HookActivity extends BasicXWebViewActivity {

	protected XWebView webView;

	/**
	 * The two clients are assigned before super.onCreate, so they are in place before any base
	 * setup runs. initWebView must come after findViewById, because it uses the inflated view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.xWebViewClient = new HookWebViewClient(this);
		this.xWebChromeClient = new HookChromeClient(this);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_hook);
		webView = (XWebView) this.findViewById(R.id.mainWebView);
		this.initWebView();
	}

	/**
	 * init
	 */
	protected void initWebView() {
		this.mWebView = webView;
		// addJavascriptInterface
		mWebView.addJavascriptInterface(new HookJsBridge(this),
				XWebPropertiesUtils.getProperty("JSCallJava"));
		// super onCreate
		super.onCreate(true);
		// init NavigationBar
		super.initNavigationBar();
		// 获取参数
		String url = getIntent().getStringExtra("url");
		// 加载其他
		mWebView.loadUrl(url);
	}

	/**
	 * When at least two back steps exist in the history, this shows the close control before the
	 * base back handling runs.
	 */
	@Override
	public void customBackClick() {
		if (mWebView.canGoBackOrForward(-2)) {
			this.getWidgetActionBarView().setCustomCloseDisplay(View.VISIBLE);
		}
		super.customBackClick();
	}

}
