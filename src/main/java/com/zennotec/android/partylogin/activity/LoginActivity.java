/*
 * Login screen that loads a login page in an XWebView and, when it finishes, starts the app's
 * post-login services. onCreate sets up the web clients and the page, broadcasts a request to shut
 * down the MQTT service, clears all notifications and opens a float ball with a fixed target
 * activity. While the screen is shown, the page URL is passed to XWebUtils.setCookieForAsyncHttp
 * at several points. finish() does this once more, then registers push, requests server time,
 * starts the message service and fetches the cloud meeting URL.
 */
package com.zennotec.android.partylogin.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.floatBall.model.FloatBallTextModel;
import com.library.android.widget.floatBall.utils.MyFloatBallUtil;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.zennotec.android.browser.app.BrowserWebView;
import com.zennotec.android.browser.app.NativeBridgeWebView;
import com.zennotec.android.browser.app.PlainBrowserWebView;
import com.zennotec.android.dzfylibrary.appealargue.callback.StringResultHandler;
import com.zennotec.android.party.R;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;
import com.zennotec.android.widget.service.CloudMeetingHandler;
import com.zennotec.android.widget.service.PartyMessageService;
import com.zennotec.android.widget.service.PartyPushService;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang.StringUtils;

/**
 * 登录Activity
 * 
 */
public class LoginActivity extends BasicXWebViewActivity {
	protected XWebView webView;
	/**
	 * Login page URL from the intent, with one trailing slash removed; it is reused for every
	 * cookie sync.
	 */
	private String url="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		xWebViewClient = new PlainBrowserWebView(this);// 加载WebView相关控制类
		xWebChromeClient=new BrowserWebView(this); //侦查WebView处于不同状态的加载WebView相关控制类
		super.onCreate(savedInstanceState);

		setContentView(R.layout.webapp_activity_n_e);
		webView = (XWebView) findViewById(R.id.webapp_activity_n_webview);
		initWebView();
		
		//关掉MQTT
		Intent shotDownIntent = new Intent();
		shotDownIntent.setAction("com.zennotec.android.SHOT_DOWN_THE_MQTT_SERVICE");
		LoginActivity.this.sendBroadcast(shotDownIntent);
		// 登录页面，清除所有的NotificationManager
		NotificationManager manager = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);
		manager.cancelAll();

		// When overlay permission is needed, the float ball goes through
		// MyFloatBallUtil.checkPermission; otherwise it is opened directly with the same target.
		if(MyFloatBallUtil.needWindowAlertPermission()){
			MyFloatBallUtil.checkPermission(LoginActivity.this, buildFloatBallTarget());
		}else{
			FloatBallManager.openFloatBall(LoginActivity.this, buildFloatBallTarget());
		}
	}

	@Override
	protected void onResume() {
		// The float ball is shown on every resume, before the base onResume runs.
		FloatBallManager.showFloatBall(LoginActivity.this);
		super.onResume();
	}
	
	/**
	 * 初始化WebView
	 */
	protected void initWebView() {
		mWebView = webView;
		mWebView.addJavascriptInterface(new NativeBridgeWebView(this),
				XWebPropertiesUtils.getProperty("JSCallJava"));
		super.onCreate(true);
		super.initNavigationBar();
		
		url = getIntent().getStringExtra("url");
		// removeEnd drops only one slash: .../a/ becomes .../a, and a// becomes a/. Both calls
		// accept null, so url stays null if the extra is absent.
		if (StringUtils.endsWith(url, "/")) {
			url=StringUtils.removeEnd(url, "/");
	        }
		
		mWebView.loadUrl(url);

		// The title, icon and logo of the action bar's home area are hidden on the login page.
		getWidgetActionBarView().setCustomHomeTitleDisplay(View.GONE);
		getWidgetActionBarView().setCustomHomeIconDisplay(View.GONE);
		getWidgetActionBarView().setCustomHomeLogoDisplay(View.GONE);
	}
	

	
	
	/**
	 * Empty override, so a custom back click does nothing on this screen.
	 */
	@Override
	public void customBackClick() {
	}

	@Override
	public void finish() {
		// The cookie sync runs before super.finish and before any of the posts below are issued.
		XWebUtils.setCookieForAsyncHttp(url);
		super.finish();
		// Follow-up work runs after super.finish in this order: push registration, server time
		// request, message service, cloud meeting. An UnsupportedEncodingException from push
		// registration is swallowed, so the rest still runs.
		try {
			//对消息推送进行注册
			new PartyPushService(this);
		} catch (UnsupportedEncodingException e) {
		}
		//对服务器端时间同步
		requestServerTime();

		//消息模块初始化
		new PartyMessageService(this);
		
		// 启动云庭宝
		startCloudMeeting();
	}
	
	@Override
	protected void onDestroy() {
		XWebUtils.setCookieForAsyncHttp(url);
		super.onDestroy();
	}
	
	@Override
	public void viewDidAppear() {
		super.viewDidAppear();
		XWebUtils.setCookieForAsyncHttp(url);
	}


	/**
	 * 云推送模块：获取服务器时间
	 */
	private void requestServerTime() {
		// The post carries no parameters, and the response goes to StringResultHandler. The local
		// url shadows the field, so the login page URL is left unchanged.
		StringResultHandler stringResultHandler = new StringResultHandler();
		String url = new StringBuilder(String.valueOf(WidgetConstantUtils.initBASE_URL()))
				.append("/cloudpush/getLoginServerTime")
				.toString();

		AsyncHttpHelper.post(url, null, stringResultHandler);
	}

	/**
	 * 获取云庭宝配置并启动
	 */
	private void startCloudMeeting() {
		// The handler is given this activity as its context before the post; the local url again
		// shadows the field.
		CloudMeetingHandler handler = new CloudMeetingHandler();
		handler.setContext(this);
		String url = new StringBuilder(String.valueOf(WidgetConstantUtils.initBASE_URL()))
				.append("/cloudpush/getCloudMeetingUrl")
				.toString();
		AsyncHttpHelper.post(url, null, handler);
	}

	private String buildFloatBallTarget(){
		// Serializes a FloatBallTextModel naming the activity the float ball opens into the JSON
		// string the float ball calls take.
		FloatBallTextModel model = new FloatBallTextModel();
		model.setTargetActivity("com.zennotec.android.party.appealargue.activity.IntelligentAnswerPartyActivity");
		return JSONObject.toJSONString(model);
	}


}
