/*
 * Generic web-page activity that loads the URL passed in the intent's "url" extra, sends load
 * errors to ErrorActivity and shows page titles in the action bar. onCreate assigns both client
 * fields before calling super.onCreate, as PortalActivity does. initWebView then binds the found
 * XWebView to mWebView before calling super.onCreate(true) and loading the URL.
 */
package com.zennotec.android.party.portal.activity;

import android.os.Bundle;
import android.view.View;

import com.library.android.widget.browser.XWebView;
import com.zennotec.android.party.R;
import com.zennotec.android.party.portal.webview.ErrorRedirectWebViewClient;
import com.zennotec.android.party.portal.webview.TitleWebChromeClient;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

/**
 * portal hook activity
 */
public class PortalHookActivity extends BasicXWebViewActivity {

    protected XWebView hookWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.xWebViewClient = new ErrorRedirectWebViewClient(this);
        super.xWebChromeClient = new TitleWebChromeClient(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xwebview);

        this.hookWebView = (XWebView) findViewById(R.id.activity_xwebview_id);
        this.initWebView();
    }

    /**
     * 初始化webview
     */
    protected void initWebView() {
        super.mWebView = this.hookWebView;
        super.onCreate(true);
        super.initNavigationBar();
        String url = super.getIntent().getStringExtra("url");
        super.mWebView.loadUrl(url);
    }

    @Override
    public void customBackClick() {
        // canGoBackOrForward(-2) is true when at least two history entries lie behind the current
        // page, so the close button appears once the user is two or more pages deep, before the
        // base back handling runs.
        if (super.mWebView.canGoBackOrForward(-2)) {
            super.getWidgetActionBarView().setCustomCloseDisplay(View.VISIBLE);
        }
        super.customBackClick();
    }
}
