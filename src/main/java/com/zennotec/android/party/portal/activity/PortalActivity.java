/*
 * Home-screen web portal: loads a remembered portal URL into an XWebView with a transparent
 * background, shifts the action bar's colour as the page scrolls, blocks the back key, and sends
 * the action bar's home and settings buttons to other activities depending on the login token in
 * the application memcache. onCreate installs the web clients, finds the views and calls
 * initWebView, which also starts an update check whose UpgradeCallback drives the loading
 * container, text and bar. The portal URL is kept in shared preferences under "portal_url";
 * onNewIntent rewrites it, and onResume reloads the view whenever its current URL differs.
 */
package com.zennotec.android.party.portal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.MyCustomDialog;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.judge.main.activity.JudgeMainActivity;
import com.zennotec.android.party.R;
import com.zennotec.android.party.main.activity.PartyMainActivity;
import com.zennotec.android.party.portal.webview.JsCallJavaBridge;
import com.zennotec.android.party.portal.webview.PortalErrorWebViewClient;
import com.zennotec.android.party.portal.webview.PortalWebChromeClient;
import com.zennotec.android.party.webapp.activity.WebappActivity;
import com.zennotec.android.platform.upgrade.UpdateChecker;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

import org.apache.commons.lang.StringUtils;

import java.util.Map;

/**
 * portal activity
 *
 */
public class PortalActivity extends BasicXWebViewActivity implements
        XWebView.OnScrollChangedListener {

    /**
     * Becomes the same view as mWebView once initWebView runs; the upgrade Runnables read these
     * four view fields, so they must be set before forceUpdate is called.
     */
    protected XWebView portalWebView;
    protected FrameLayout loadingContainer;
    protected TextView progressText;
    protected ProgressBar progressBar;

    /**
     * Latest version code reported by UpgradeCallback.shouldUpdate; stays 0 until an update is
     * offered.
     */
    protected int latestVersionCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.xWebViewClient = new PortalErrorWebViewClient(this);
        super.xWebChromeClient = new PortalWebChromeClient(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xwebview_portal);

        this.portalWebView = (XWebView) findViewById(R.id.activity_xwebview_id);
        // 透明背景
        this.portalWebView.setBackgroundColor(0);
        this.loadingContainer = (FrameLayout) findViewById(R.id.loading_container);
        this.progressText = (TextView) findViewById(R.id.setting_display_text);
        this.progressBar = (ProgressBar) findViewById(R.id.download_progress);
        // initWebView needs portalWebView and the three progress views found first, since it
        // starts the update check that uses them.
        this.initWebView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A blank or missing extra falls back to the configured first URL; the choice is saved so
        // that onResume and later launches load the same portal.
        String URL = intent.getStringExtra("url");
        if (StringUtils.isBlank(URL)) {
            URL = XWebAppsHelper.getFIRST_URL();
        }
        // 记住门户地址
        WidgetSharedPreferences.getInstance().setString("portal_url", URL);
        super.mWebView.loadUrl(URL);
        super.getWidgetActionBarView()
                .getView()
                .setBackgroundColor(super.getResources().getColor(R.color.default_action_bar));
    }

    /**
     * 初始化webview
     */
    protected void initWebView() {
        // Binds the portal view as the base class's mWebView first, since the scroll listener, the
        // bridge and the base setup below all act on mWebView.
        super.mWebView = this.portalWebView;
        super.mWebView.setOnScrollChangedCallback(this);
        // The JavaScript bridge is registered under the name read from the JSCallJava property.
        super.mWebView.addJavascriptInterface(new JsCallJavaBridge(this), XWebPropertiesUtils.getProperty("JSCallJava"));
        super.onCreate(true);
        this.initActionBar();
        // 加载门户
        String portalURL = WidgetSharedPreferences.getInstance().getString("portal_url",
                XWebAppsHelper.getFIRST_URL());
        // Blank when the saved value, or the first-URL default if nothing is saved, is empty or
        // whitespace; the user then gets a restart dialog instead of a page.
        if (StringUtils.isBlank(portalURL)) {
            // 门户显示不出来 提示重启
            final MyCustomDialog.Builder builder = new MyCustomDialog.Builder(this);
            builder.setTitle("退出")
                    .setMessage("未能加载到门户页面，需要重新启动")
                    .setPositiveButton("确定", new ExitDialogListener(this));
            builder.create().show();
        } else {
            super.mWebView.loadUrl(portalURL);
        }

        super.getWidgetActionBarView()
                .getView()
                .setBackgroundColor(super.getResources().getColor(R.color.default_action_bar));
        // The update check runs on every creation, whatever the load outcome; forceUpdate does not
        // use its state argument.
        this.forceUpdate("app.afterUpgrade");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state is re-read on every resume from the memcache token, while initActionBar uses
        // MessageHelper.isLoggedIn for the first title.
        if (!StringUtils.isBlank(this.getLoginToken())) {
            super.getWidgetActionBarView().setCustomHomeTitle("已登录");
        } else {
            super.getWidgetActionBarView().setCustomHomeTitle("登录");
        }
        String portalURL = WidgetSharedPreferences.getInstance().getString("portal_url",
                XWebAppsHelper.getFIRST_URL());
        // Reloads only when the saved portal differs from what the view shows, then clears history
        // so that the back stack starts at the portal.
        if (!StringUtils.equals(portalURL, super.mWebView.getUrl())) {
            super.mWebView.loadUrl(portalURL);
            // 清除历史记录
            super.mWebView.clearHistory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 门户页面不能返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 不能直接加super。。不然无法拦截back键
    }

    @Override
    public void customBackClick() {
        // Routes by login token: a blank token opens the back URL in WebappActivity, or shows a
        // toast when that URL is blank; "party" and "judge" open their main activities on a fixed
        // path; any other token does nothing.
        String token = this.getLoginToken();
        if (StringUtils.isBlank(token)) {
            String backURL = XWebAppsHelper.getBACK_URL();
            if (StringUtils.isBlank(backURL)) {
                Toast.makeText(this, "网络异常，请确认网络状况并重启应用。", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                intent.setClass(this, WebappActivity.class);
                intent.putExtra("url", backURL);
                startActivity(intent);
            }
        } else if (token.equals("party")) {
            Intent intent = new Intent();
            String url = WidgetConstantUtils.initBASE_URL() + "/caseinfo/case-main";
            intent.putExtra("url", url);
            intent.setClass(this, PartyMainActivity.class);
            startActivity(intent);
        } else if (token.equals("judge")) {
            Intent intent = new Intent();
            String url = WidgetConstantUtils.initBASE_BACKUP_URL() + "/sar/lasq";
            intent.putExtra("url", url);
            intent.setClass(this, JudgeMainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void customSettingsClick() {
        Intent intent = new Intent();
        intent.setClass(this, WebappActivity.class);
        intent.putExtra("url", XWebAppsHelper.getSETTING_URL());
        startActivity(intent);
    }

    @Override
    public void viewDidAppear() {
        super.viewDidAppear();
    }

    private void initActionBar() {
        super.initNavigationBar();
        super.setWidgetActionBar(View.VISIBLE, View.GONE, "示例门户");
        if (MessageHelper.isLoggedIn()) {
            super.getWidgetActionBarView().setCustomHomeTitle("已登录");
        } else {
            super.getWidgetActionBarView().setCustomHomeTitle("登录");
        }
        super.getWidgetActionBarView().setCustomSettingBG(R.drawable.common_setting_icon);
        super.getWidgetActionBarView().setCustomSetting(true);
    }

    @Override
    public void onScroll(int l, int t) {

    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        View v = super.getWidgetActionBarView().getView();
        WidgetLoger.d("滚动" + t);
        // Each 10-pixel band of the vertical offset t picks the next colour; for example, t = 35
        // falls in 30–39 and uses default_action_bar_5, and any t of 100 or more uses
        // default_action_bar_12. A negative t takes the first colour.
        int color = super.getResources().getColor(R.color.default_action_bar_2);
        // 按滚动距离渐变标题栏颜色
        color = t < 10 ? super.getResources().getColor(R.color.default_action_bar_2)
                : t < 20 ? super.getResources().getColor(R.color.default_action_bar_3)
                : t < 30 ? super.getResources().getColor(R.color.default_action_bar_4)
                : t < 40 ? super.getResources().getColor(R.color.default_action_bar_5)
                : t < 50 ? super.getResources().getColor(R.color.default_action_bar_6)
                : t < 60 ? super.getResources().getColor(R.color.default_action_bar_7)
                : t < 70 ? super.getResources().getColor(R.color.default_action_bar_8)
                : t < 80 ? super.getResources().getColor(R.color.default_action_bar_9)
                : t < 90 ? super.getResources().getColor(R.color.default_action_bar_10)
                : t < 100 ? super.getResources().getColor(R.color.default_action_bar_11)
                : super.getResources().getColor(R.color.default_action_bar_12);
        v.setBackgroundColor(color);
    }

    @Override
    public void forceUpdate(String state) {
        // A new checker and callback are made on each call; the callback receives this activity
        // twice, as its UI target and as the base listener's activity.
        UpdateChecker updateChecker = new UpdateChecker(this, R.drawable.notify_icon, new UpgradeCallback(this, this));
        updateChecker.checkUpdate();
    }

    /**
     * Returns the value of the "android-login" memcache entry, or null when no such entry exists.
     */
    private String getLoginToken() {
        WidgetApplication wa = WidgetApplication.getWidgetApplication();
        Map<String, Memcache> map = wa.getMemcacheMap();
        Memcache memcache = map.get("android-login");
        if (memcache == null) {
            return null;
        } else {
            return memcache.getValue();
        }
    }
}
