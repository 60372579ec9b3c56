/*
 * Main party screen: a web view with three native tab controls below it. The selected tab is kept
 * in currentToolbar, and every change is sent to the page through
 * MainToolbarBridge.setToolbarFocus. Tab clicks are ignored until viewDidAppear sets viewAppeared;
 * that call then reapplies the stored tab. The starting tab comes from the "toolbar" extra. The
 * chat receiver is registered in onCreate and unregistered in onDestroy. forceUpdate starts an
 * update check whose UpgradeCallback drives the download views through package-visible fields.
 */
package com.zennotec.android.party.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.party.R;
import com.zennotec.android.party.main.browser.MainToolbarBridge;
import com.zennotec.android.party.main.browser.PartyMainChromeClient;
import com.zennotec.android.party.main.browser.PartyMainWebViewClient;
import com.zennotec.android.platform.upgrade.UpdateChecker;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

import org.apache.commons.lang.StringUtils;

public class PartyMainActivity extends BasicXWebViewActivity implements View.OnClickListener {
    
    /**
     * Inflated web view; initWebView copies it into the base class's mWebView.
     */
    protected XWebView webView;
    
    /**
     * This field and the next two are written from the UpgradeCallback runnables in this package
     * through callback.mainActivity.
     */
    protected FrameLayout downloadLayout;
    
    protected TextView downloadStatusText;
    
    protected ProgressBar downloadProgress;
    
    /**
     * Tabs
     */
    protected TextView tab1Normal, tab1Selected;
    
    protected TextView tab2Normal, tab2Selected;
    
    protected TextView tab3Normal, tab3Selected;
    
    /**
     * Index of the selected tab, kept in 1..3 because showToolbar maps any other value to 1.
     */
    private int currentToolbar = 1;
    
    /**
     * Set by UpgradeCallback.shouldUpdate and read in onResult; it stays 0 when no update was
     * offered.
     */
    protected int latestVersionCode = 0;
    
    /**
     * Becomes true in viewDidAppear and is never reset. Until then, the selectTab methods do
     * nothing.
     */
    private boolean viewAppeared = false;
    
    private void bindClickListeners() {
        this.findViewById(R.id.tab1).setOnClickListener(this);
        this.findViewById(R.id.tab2).setOnClickListener(this);
        this.findViewById(R.id.tab3).setOnClickListener(this);
    }
    
    /**
     * Ignored before the view has appeared; viewDidAppear later shows currentToolbar instead.
     */
    public void selectTab1() {
        if (viewAppeared) {
            this.showToolbar(1);
        }
    }
    
    public void selectTab2() {
        if (viewAppeared) {
            this.showToolbar(2);
        }
    }
    
    public void selectTab3() {
        if (viewAppeared) {
            this.showToolbar(3);
        }
    }
    
    /**
     * init tabs
     */
    private void resetTabVisibility() {
        tab1Normal.setVisibility(View.VISIBLE);
        tab1Selected.setVisibility(View.GONE);
        tab2Normal.setVisibility(View.VISIBLE);
        tab2Selected.setVisibility(View.GONE);
        tab3Normal.setVisibility(View.VISIBLE);
        tab3Selected.setVisibility(View.GONE);
    }
    
    /**
     * This method is not gated by viewAppeared. For example, showToolbar(5) reaches the default
     * branch: currentToolbar becomes 1, tab 1 is shown selected, and the page is told 1. Only tab
     * 1 turns the action bar's custom setting on.
     */
    public void showToolbar(int showIndex) {
        this.currentToolbar = showIndex;
        resetTabVisibility();
        switch (showIndex) {
            case 1:
                tab1Selected.setVisibility(View.VISIBLE);
                tab1Normal.setVisibility(View.GONE);
                getWidgetActionBarView().setCustomSetting(true);
                break;
            case 2:
                tab2Selected.setVisibility(View.VISIBLE);
                tab2Normal.setVisibility(View.GONE);
                getWidgetActionBarView().setCustomSetting(false);
                break;
            case 3:
                tab3Selected.setVisibility(View.VISIBLE);
                tab3Normal.setVisibility(View.GONE);
                getWidgetActionBarView().setCustomSetting(false);
                break;
            default:
                currentToolbar = 1;
                tab1Selected.setVisibility(View.VISIBLE);
                tab1Normal.setVisibility(View.GONE);
                getWidgetActionBarView().setCustomSetting(true);
                break;
        }
        // The page is notified on every call, even when the tab has not changed.
        MainToolbarBridge.setToolbarFocus(mWebView, currentToolbar);
    }


    /**
     * initWebView runs last because its showToolbar call touches the tab views. Those views are
     * null until the findViewById calls above have run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 注册接收器
        ChatManager.getInstance().registerReceiver(this);
        this.xWebViewClient = new PartyMainWebViewClient(this);
        this.xWebChromeClient = new PartyMainChromeClient(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        webView = (XWebView) findViewById(R.id.mainWebView);
        // init download layout
        downloadLayout = (FrameLayout) findViewById(R.id.downloadLayout);
        downloadStatusText = (TextView) findViewById(R.id.downloadStatusText);
        downloadProgress = (ProgressBar) findViewById(R.id.downloadProgress);
        // init tabs
        tab1Normal = (TextView) findViewById(R.id.tab1_normal);
        tab1Selected = (TextView) findViewById(R.id.tab1_selected);
        tab2Normal = (TextView) findViewById(R.id.tab2_normal);
        tab2Selected = (TextView) findViewById(R.id.tab2_selected);
        tab3Normal = (TextView) findViewById(R.id.tab3_normal);
        tab3Selected = (TextView) findViewById(R.id.tab3_selected);
        // bind clicks
        this.bindClickListeners();
        // init webView
        this.initWebView();
    }
    
    @Override
    protected void onDestroy() {
        // 注销接收器
        ChatManager.getInstance().unregisterReceiver(this);
        super.onDestroy();
    }
    
    /**
     * init
     */
    protected void initWebView() {
        this.mWebView = webView;
        // addJavascriptInterface
        mWebView.addJavascriptInterface(new MainToolbarBridge(this), XWebPropertiesUtils.getProperty("JSCallJava"));
        // super onCreate
        super.onCreate(true);
        // init NavigationBar
        this.initActionBar();
        // 获取参数
        String url = this.getIntent().getStringExtra("url");
        String toolbar = this.getIntent().getStringExtra("toolbar");
        int toolbarIndex = 1;
        if (StringUtils.isNotBlank(toolbar)) {
            try {
                toolbarIndex = Integer.parseInt(toolbar);
            } catch (Exception e) {
                WidgetLoger.e(TAG, e);
            }
        }
        if (toolbarIndex < 1 || toolbarIndex > 3) {
            toolbarIndex = 1;
        }
        // 加载其他
        mWebView.loadUrl(url);
        XWebUtils.setCookieForAsyncHttp(url);
        // 显示 Toolbar
        this.showToolbar(toolbarIndex);
        this.saveLastLoginRole();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends key events to the base class's superOnKeyDown rather than its onKeyDown.
        return super.superOnKeyDown(keyCode, event);
    }
    
    /**
     * Back sends the user to the home screen. This activity is not finished, so it is still there
     * on return.
     */
    @Override
    public void onBackPressed() {
        // minimize
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
    
    /**
     * Left empty, so the action bar's back control does nothing on this screen.
     */
    @Override
    public void customBackClick() {}
    
    /**
     * The flag is set first, then the stored tab is reapplied, so the native tabs and the page
     * agree once the view is visible.
     */
    @Override
    public void viewDidAppear() {
        viewAppeared = true;
        super.viewDidAppear();
        this.showToolbar(currentToolbar);
    }
    
    /**
     * Passes GONE, GONE and an empty title to setWidgetActionBar, then shows the logo image in the
     * bar.
     */
    private void initActionBar() {
        super.initNavigationBar();
        this.setWidgetActionBar(View.GONE, View.GONE, "");
        ImageView imgView = (ImageView) this.getWidgetActionBarView().getView().findViewById(R.id.xybLauncher);
        imgView.setImageResource(R.drawable.xyb_logo);
        imgView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Writes "party" under "lastLoginRole_" plus the member id, for example "lastLoginRole_123". A
     * blank member id skips the write.
     */
    private void saveLastLoginRole() {
        StringBuffer roleName = new StringBuffer("lastLoginRole");
        if (!StringUtils.isBlank(MessageHelper.getCurrentMemberId())) {
            roleName.append("_");
            roleName.append(MessageHelper.getCurrentMemberId());
            WidgetSharedPreferences.getInstance().setString(roleName.toString(), "party");
        }
    }

    /**
     * The callback carries callbackName, which UpgradeCallback.onResult later passes to execJs
     * together with the installed version name.
     */
    @Override
    public void forceUpdate(String callbackName) {
        /**
         * 检测版本
         */
        UpdateChecker checker = new UpdateChecker(this,R.drawable.ic_menu_box_32, new UpgradeCallback(PartyMainActivity.this,this,callbackName));
        checker.checkUpdate();
    }

    /**
     * Any id other than the three tabs is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tab1) {
            this.selectTab1();
        } else if (view.getId() == R.id.tab2) {
            this.selectTab2();
        } else if (view.getId() == R.id.tab3) {
            this.selectTab3();
        }
    }
}
