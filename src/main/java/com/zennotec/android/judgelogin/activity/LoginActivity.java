/*
 * Login web screen that loads the login page it is given and, when it finishes, starts background
 * work for the session. onCreate installs the browser clients, binds the web view and the loading
 * overlay, and calls setupWebView. It then broadcasts a request to stop the MQTT service and
 * clears all notifications. setupWebView attaches the native bridge, loads the trimmed URL, caches
 * the first app URL under "fyInfo" and starts an upgrade check. finish sets cookies for async HTTP
 * from the page URL, builds the cloud service objects and posts two server requests before the
 * activity closes.
 */
package com.zennotec.android.judgelogin.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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
import com.library.android.widget.utils.WidgetConstantUtils;
import com.zennotec.android.browser.app.BrowserWebView;
import com.zennotec.android.browser.app.NativeBridgeWebView;
import com.zennotec.android.browser.app.PlainBrowserWebView;
import com.zennotec.android.dzfylibrary.appealargue.callback.StringResultHandler;
import com.zennotec.android.platform.upgrade.UpdateChecker;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;
import com.zennotec.android.widget.service.CloudMeetingHandler;
import com.zennotec.android.widget.service.CloudPushService;
import com.zennotec.android.widget.service.CloudServiceStopper;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang.StringUtils;

public class LoginActivity extends BasicXWebViewActivity {
    protected XWebView webView;
    protected FrameLayout loadingLayout;
    protected TextView progressText;
    protected ProgressBar progressBar;
    /**
     * Latest version code from the last upgrade check, written by UpgradeCallback.shouldUpdate; it
     * stays 0 until that runs.
     */
    protected int latestVersionCode = 0;
    /**
     * Page URL after trailing slashes are trimmed; finish and onDestroy use it to set cookies for
     * async HTTP.
     */
    private String currentUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        xWebViewClient = new PlainBrowserWebView(this);
        xWebChromeClient = new BrowserWebView(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_activity);
        // These views must be bound before setupWebView, which reads webView.
        webView = findViewById(R.id.webView);
        loadingLayout = findViewById(R.id.loadingLayout);
        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);

        setupWebView();
        //发广播关闭MQTT服务
        Intent intent = new Intent();
        intent.setAction("com.zennotec.android.SHOT_DOWN_THE_MQTT_SERVICE");
        sendBroadcast(intent);
        //清除所有通知消息
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

    }

    protected void setupWebView() {
        mWebView = webView;
        mWebView.addJavascriptInterface(new NativeBridgeWebView(this),
                XWebPropertiesUtils.getProperty("JSCallJava"));

        // Called only after mWebView is set and the bridge is added.
        super.onCreate(true);

        setupActionBar();
        currentUrl = getIntent().getStringExtra("url");
        if(StringUtils.endsWith(currentUrl,"/")){
            currentUrl=StringUtils.removeEnd(currentUrl, "/");
        }
        if(StringUtils.endsWith(currentUrl,"/")){
            currentUrl=StringUtils.removeEnd(currentUrl, "/");
        }
        mWebView.loadUrl(currentUrl);
        //将fyInfo存入磁盘缓存
        JSONObject json = new JSONObject();
        json.put("fyInfo", XWebAppsHelper.getFIRST_URL());
        // Stored as JSON such as {"fyInfo": "<first URL>"} under the disk cache key "fyInfo".
        diskcachePut("fyInfo", json.toJSONString());
        //自动检查升级
        forceUpdate("app.afterUpgrade");

    }

    @Override
    protected void onResume() {
        // The float ball is hidden on every return to this screen; finish closes it.
        super.onResume();
        //隐藏悬浮球
        FloatBallManager.hideFloatBall(this);
    }
    @Override
    public void viewDidAppear() {
        super.viewDidAppear();
    }

    @Override
    public void finish() {
        // 为AsyncHttp设置cookie
        XWebUtils.setCookieForAsyncHttp(currentUrl);
        //关闭悬浮球
        FloatBallManager.closeFloatBall(this);
        // The stopper object is not kept, so only its construction matters here. An encoding
        // exception is printed and finish carries on.
        try {
            new CloudServiceStopper(LoginActivity.this);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //请求登录服务器时间
        reportLoginServerTime();
        // Built and dropped in the same way as the stopper.
        new CloudPushService(this);
        // 获取云法庭入口地址
        fetchCloudMeetingUrl();
        // The requests are posted before the activity finishes; their replies go to their
        // handlers.
        super.finish();
    }


    @Override
    protected void onDestroy() {
        // 为AsyncHttp设置cookie
        XWebUtils.setCookieForAsyncHttp(currentUrl);
        // Cookies are set here as well, so they are also applied when the activity is destroyed
        // without finish being called.
        super.onDestroy();
    }


    /**
     * Empty body, so the custom back action does nothing on this screen.
     */
    @Override
    public void customBackClick() {
    }

    private void setupActionBar() {
        super.initNavigationBar();
        // Hides the title, icon and logo of the action bar's home area.
        getWidgetActionBarView().setCustomHomeTitleDisplay(View.GONE);
        getWidgetActionBarView().setCustomHomeIconDisplay(View.GONE);
        getWidgetActionBarView().setCustomHomeLogoDisplay(View.GONE);
    }

    @Override
    public void forceUpdate(final String jsCallbackName) {
        // Each call builds a new checker and callback and starts a check at once.
        UpdateChecker checker = new UpdateChecker(LoginActivity.this,
                R.drawable.ic_launcher, new com.zennotec.android.judgelogin.activity.UpgradeCallback(LoginActivity.this, this));
        checker.checkUpdate();
    }

    //请求登录服务器时间
    private void reportLoginServerTime() {
        // The reply goes to StringResultHandler; the request is posted with no parameters.
        StringResultHandler handler = new StringResultHandler();

        AsyncHttpHelper.post(WidgetConstantUtils.initBASE_BACKUP_URL() + "/cloudpush/getLoginServerTime", null, handler);
    }

    private void fetchCloudMeetingUrl() {
        CloudMeetingHandler handler = new CloudMeetingHandler();
        // The handler gets this activity as its context before the request is posted.
        handler.setContext(this);
        AsyncHttpHelper.post(WidgetConstantUtils.initBASE_BACKUP_URL() + "/cloudpush/getCloudMeetingUrl", null, handler);
    }
}
