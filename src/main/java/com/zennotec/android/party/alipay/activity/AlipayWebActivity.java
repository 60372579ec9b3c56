/*
 * Shows a payment web page whose URL comes from the intent's url extra, with no fallback when that
 * extra is missing. onCreate installs the Alipay web and chrome clients before the base onCreate
 * and inflates the layout. initWebView then points mWebView at the found view, registers
 * AlipayJsInterface under the JSCallJava property name, runs the base setup and loads the URL.
 */
package com.zennotec.android.party.alipay.activity;

import android.os.Bundle;

import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.zennotec.android.party.alipay.web.AlipayJsInterface;
import com.zennotec.android.party.alipay.web.AlipayWebChromeClient;
import com.zennotec.android.party.alipay.web.AlipayWebViewClient;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

/**
 * @function 加载在线支付界面
 */
public class AlipayWebActivity extends BasicXWebViewActivity {

	/**
	 * @function mWebView
	 * @see com.zennotec.android.widget.browser.BasicXWebViewActivity#mWebView
	 */
	protected XWebView browserView;

	protected void onCreate(Bundle savedInstanceState) {
		xWebViewClient = new AlipayWebViewClient(AlipayWebActivity.this);
		xWebChromeClient = new AlipayWebChromeClient(AlipayWebActivity.this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alipay_web);
		browserView = (XWebView) findViewById(R.id.mWebView);
		initWebView();
	}

	protected void initWebView() {

		mWebView = browserView;
		mWebView.addJavascriptInterface(new AlipayJsInterface(this),
				XWebPropertiesUtils.getProperty("JSCallJava"));

		super.onCreate(true);
		String url = getIntent().getStringExtra("url");
		mWebView.loadUrl(url);
	}
	
	@Override
	public void customBackClick() {
		mWebView.canGoBackOrForward(-2);
		super.customBackClick();
	}

}
