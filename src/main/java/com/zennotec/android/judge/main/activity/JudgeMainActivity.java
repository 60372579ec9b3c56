/*
 * Main judge screen: a web page under a three-tab native bottom toolbar, plus a panel for update
 * download progress. onCreate sets the custom web clients before calling the base onCreate, then
 * binds views and calls initWebView. initWebView installs the JavaScript bridge, loads the
 * intent's url and picks the starting tab. Tab clicks take effect only after viewDidAppear marks
 * the page visible, and each tab change is pushed to the page through MainJsInterface. forceUpdate
 * starts an UpdateChecker, whose ForceUpdateCallback drives the progress panel through
 * package-visible fields.
 */
package com.zennotec.android.judge.main.activity;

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
import com.zennotec.android.judge.R;
import com.zennotec.android.judge.main.web.MainJsInterface;
import com.zennotec.android.judge.main.web.MainWebChromeClient;
import com.zennotec.android.judge.main.web.MainWebViewClient;
import com.zennotec.android.platform.upgrade.UpdateChecker;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;

import org.apache.commons.lang.StringUtils;

public class JudgeMainActivity extends BasicXWebViewActivity implements
		View.OnClickListener {

	/**
	 * The layout's web view; initWebView assigns it to the inherited mWebView, which the rest of
	 * the class uses.
	 */
	protected XWebView webView;

	/**
	 * Package-visible so that the ForceUpdateCallback Runnables can show or hide this panel and
	 * update the progress views.
	 */
	protected FrameLayout contentLayout;
	// 进度条相关
	protected TextView progressText;
	protected ProgressBar progressBar;

	/**
	 * Each tab has a normal and a selected view, and exactly one of each pair is visible after
	 * setToolbarMode.
	 */
	protected TextView toolbarTab1Normal;
	protected TextView toolbarTab1Selected;

	protected TextView toolbarTab2Normal;
	protected TextView toolbarTab2Selected;

	protected TextView toolbarTab3Normal;
	protected TextView toolbarTab3Selected;

	/**
	 * A 1-based tab index, kept within 1..3 by the default branch of setToolbarMode.
	 */
	private int currentMode = 1;

	/**
	 * Written by ForceUpdateCallback.shouldUpdate and read in its onResult; it stays 0 until a
	 * check asks for an update.
	 */
	protected int latestVersionCode = 0;

	/**
	 * Set in viewDidAppear; until then the tab click methods change nothing.
	 */
	private boolean pageVisible = false;

	private void bindTabClicks() {
		findViewById(R.id.toolbar_tab1_item).setOnClickListener(this);
		findViewById(R.id.toolbar_tab2_item).setOnClickListener(this);
		findViewById(R.id.toolbar_tab3_item).setOnClickListener(this);
	}

	public void onFirstTabClick() {
		if (pageVisible) {
			setToolbarMode(1);
		}
	}

	public void onSecondTabClick() {
		if (pageVisible) {
			setToolbarMode(2);
		}
	}

	public void onThirdTabClick() {
		if (pageVisible) {
			setToolbarMode(3);
		}
	}

	private void resetTabViews() {
		toolbarTab1Normal.setVisibility(View.VISIBLE);
		toolbarTab1Selected.setVisibility(View.GONE);

		toolbarTab2Normal.setVisibility(View.VISIBLE);
		toolbarTab2Selected.setVisibility(View.GONE);

		toolbarTab3Normal.setVisibility(View.VISIBLE);
		toolbarTab3Selected.setVisibility(View.GONE);

	}

	/**
	 * 设置底部工具栏状态
	 * 
	 * @param index
	 */
	public void setToolbarMode(int index) {
		currentMode = index;
		resetTabViews();
		switch (index) {
		case 1:
			toolbarTab1Selected.setVisibility(View.VISIBLE);
			toolbarTab1Normal.setVisibility(View.GONE);
			// Only tab 1 turns on the action bar's custom setting; tabs 2 and 3 turn it off.
			getWidgetActionBarView().setCustomSetting(true);

			break;
		case 2:
			toolbarTab2Selected.setVisibility(View.VISIBLE);
			toolbarTab2Normal.setVisibility(View.GONE);
			getWidgetActionBarView().setCustomSetting(false);

			break;
		case 3:
			toolbarTab3Selected.setVisibility(View.VISIBLE);
			toolbarTab3Normal.setVisibility(View.GONE);
			getWidgetActionBarView().setCustomSetting(false);

			break;
		// Any other index falls back to tab 1. For example, 0 or 4 selects tab 1 and stores
		// currentMode 1.
		default:
			currentMode = 1;
			toolbarTab1Selected.setVisibility(View.VISIBLE);
			toolbarTab1Normal.setVisibility(View.GONE);
			getWidgetActionBarView().setCustomSetting(true);

			break;
		}
		// Tells the page which tab is selected. This uses mWebView, so it relies on initWebView
		// having assigned it.
		MainJsInterface.setToolbarFocus(mWebView, currentMode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroy, tying the receiver to this activity's
		// lifetime.
		ChatManager.getInstance().registerReceiver(this);

		xWebViewClient = new MainWebViewClient(this);
		xWebChromeClient = new MainWebChromeClient(this);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.judge_activity_main);
		webView = (XWebView) findViewById(R.id.home_webview);

		contentLayout = (FrameLayout) findViewById(R.id.main_content);
		progressText = (TextView) findViewById(R.id.main_progress_text);
		progressBar = (ProgressBar) findViewById(R.id.main_progress_bar);

		// 模式切换
		toolbarTab1Normal = (TextView) findViewById(R.id.toolbar_tab1_normal_icon);
		toolbarTab1Selected = (TextView) findViewById(R.id.toolbar_tab1_selected_icon);

		toolbarTab2Normal = (TextView) findViewById(R.id.toolbar_tab2_normal_icon);
		toolbarTab2Selected = (TextView) findViewById(R.id.toolbar_tab2_selected_icon);

		toolbarTab3Normal = (TextView) findViewById(R.id.toolbar_tab3_normal_icon);
		toolbarTab3Selected = (TextView) findViewById(R.id.toolbar_tab3_selected_icon);

		bindTabClicks();

		// 初始化WebView
		initWebView();
	}

	@Override
	protected void onDestroy() {
		ChatManager.getInstance().unregisterReceiver(this);
		super.onDestroy();
	}

	protected void initWebView() {

		// The bridge is added before loadUrl, because a WebView exposes interfaces added this way
		// to pages loaded afterwards.
		mWebView = webView;

		mWebView.addJavascriptInterface(
				(new MainJsInterface(this)),
				XWebPropertiesUtils.getProperty("JSCallJava"));

		super.onCreate(true);

		initActionBar();

		String url = getIntent().getStringExtra("url");

		// Blank or unparseable values leave mode 1, and parsed values outside 1..3 are reset to 1.
		// For example, "2" gives tab 2, "7" gives tab 1, and "x" is logged and gives tab 1.
		String modeIndex = getIntent().getStringExtra("toolbar");
		int mode = 1;
		if (StringUtils.isNotBlank(modeIndex)) {
			try {
				mode = Integer.parseInt(modeIndex);
			} catch (Exception e) {
				WidgetLoger.e(TAG, e);
			}
		}

		if (mode < 1 || mode > 3) {
			mode = 1;
		}

		mWebView.loadUrl(url);

		XWebUtils.setCookieForAsyncHttp(url);

        // 设置底部工具栏
		setToolbarMode(mode);

		/* 存储默认登录角色 */
		saveLastLoginRole();
	}

	@Override
	public void viewDidAppear() {
		pageVisible = true;
		super.viewDidAppear();
	}

	private void initActionBar() {
		super.initNavigationBar();
		setWidgetActionBar(View.GONE, View.GONE, "");
		ImageView titleIcon = (ImageView) getWidgetActionBarView().getView()
				.findViewById(R.id.widget_actionbar_title_img);
		titleIcon.setImageResource(R.drawable.widget_app_icon);
		titleIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * Stores "judge" under the key lastLoginRole_<memberId>, so member 42 gives the key
	 * lastLoginRole_42. With a blank member id, nothing is written.
	 */
	private void saveLastLoginRole() {

		StringBuffer lastLoginRoleKey = new StringBuffer("lastLoginRole");
		if (!StringUtils.isBlank(MessageHelper.getCurrentMemberId())) {
			lastLoginRoleKey.append("_").append(MessageHelper.getCurrentMemberId());
			WidgetSharedPreferences.getInstance().setString(
					lastLoginRoleKey.toString(), "judge");
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.superOnKeyDown(keyCode, event);
	}

	@Override
	public void customBackClick() {

	}

	@Override
	public void onBackPressed() {
		// Back opens the home screen instead of closing this activity.
		Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
	}

	@Override
	public void forceUpdate(String successCallBackJS) {

		// This activity is passed twice: once as the owner whose views the callback updates, and
		// once as the context for the base listener. successCallBackJS runs in onResult whatever
		// the outcome.
		new UpdateChecker(this, R.drawable.judge_inside_logo,
				new ForceUpdateCallback(this, this, successCallBackJS))
				.checkUpdate();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.toolbar_tab1_item) {
			onFirstTabClick();
		} else if (v.getId() == R.id.toolbar_tab2_item) {
			onSecondTabClick();
		} else if (v.getId() == R.id.toolbar_tab3_item) {
			onThirdTabClick();
		}
	}
}
