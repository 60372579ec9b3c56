/*
 * Web container activity that installs this library's web clients and JavaScript bridge on an
 * XWebView, then loads the URL passed in the intent's "url" extra.
 */
package com.zennotec.android.dzfylibrary.web.activity;

import android.os.Bundle;

import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.XWebViewActivity;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.web.clients.DZFYChromeClient;
import com.zennotec.android.dzfylibrary.web.clients.DZFYJsBridge;
import com.zennotec.android.dzfylibrary.web.clients.DZFYViewClient;

/**
 * 基础Web容器
 *
 */
public class DZFYWebActivity extends XWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The clients are assigned before super.onCreate so they are already in place when the
        // base setup runs.
        xWebViewClient = new DZFYViewClient(this);
        xWebChromeClient = new DZFYChromeClient(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dzfy_web);
        initWebView();
    }

    protected void initWebView() {
        mWebView = (XWebView) findViewById(R.id.webview);
        // The bridge is registered before loadUrl because a WebView exposes an added interface
        // only to pages loaded after the call; its JavaScript name comes from the JSCallJava
        // property.
        mWebView.addJavascriptInterface(new DZFYJsBridge(this),
                XWebPropertiesUtils.getProperty("JSCallJava"));
        super.onCreate(true);
        super.initNavigationBar();
        String customUrl = getIntent().getStringExtra("url");
        mWebView.loadUrl(customUrl);
    }

    @Override
    public void forceUpdate(String downloadUrl) {
    }

    @Override
    public void customBackClick() {
        //自定义业务
        if (mWebView.canGoBackOrForward(-2)) {//可后退两步时设置关闭按钮显示状态
            // When the history holds at least two earlier pages, the close button display is set
            // to 0 before the normal back handling runs.
            this.getWidgetActionBarView().setCustomCloseDisplay(0);
        }
        super.customBackClick();
    }
}
