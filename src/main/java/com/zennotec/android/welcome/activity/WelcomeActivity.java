/*
 * Splash screen that tries a stored auto-login and otherwise falls back to the login choice
 * screen. onCreate clears cookies, shows an animated splash image and a local loading page,
 * broadcasts the MQTT shutdown and clears notifications. initWebView reads the stored login type
 * and starts two delays. After 2.5 s AutoLoadUrlTask loads the address from buildAutoLoginUrl;
 * after 10 s LoginRedirectTask opens the login choice screen unless finish has cancelled it.
 * finish starts the push, message and meeting services matching the stored type.
 */
package com.zennotec.android.welcome.activity;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.cache.WidgetSharedPreferences;
import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.browser.XWebView;
import com.library.android.widget.browser.utils.XWebPropertiesUtils;
import com.library.android.widget.browser.utils.XWebUtils;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.floatBall.model.FloatBallTextModel;
import com.library.android.widget.floatBall.utils.MyFloatBallUtil;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.zennotec.android.browser.app.NativeBridgeWebView;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.callback.StringResultHandler;
import com.zennotec.android.widget.browser.BasicXWebViewActivity;
import com.zennotec.android.widget.service.CloudMeetingHandler;
import com.zennotec.android.widget.service.CloudPushService;
import com.zennotec.android.widget.service.CloudServiceStopper;
import com.zennotec.android.widget.service.PartyMessageService;
import com.zennotec.android.widget.service.PartyPushService;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

@SuppressLint("SetJavaScriptEnabled")
public class WelcomeActivity extends BasicXWebViewActivity{
	/**
     * 闪屏绘制成动画
     */
    protected ImageView splashImage;
    /**
     * Drawable of splashImage, started in initWebView and stopped by SplashWebViewClient when the
     * loading page finishes.
     */
    AnimationDrawable loadingAnimation;
    
    private WebView loadingWebView;
    
    private XWebView xWebView;
    
    /**
     * Created with the activity, scheduled once in initWebView and cancelled in finish; a
     * TimerTask can be scheduled only once.
     */
    private TimerTask loginTimerTask = new LoginRedirectTask(this);
    
    private Timer loginTimer;
    

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new AutoLoginHandler(this);
    /**
     * Stored "auto" preference: "party" or "judge" picks the auto-login base, and any other value
     * gives no address. It stays null until initWebView reads it, with "" as default.
     */
    String autoLoginType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the activity is brought to the front of an existing task it closes at once;
		// autoLoginType is still null then, so finish takes its plain branch.
		if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
        }else {
	        XWebUtils.removeAllCookie(this);
			setContentView(2130903056);
			
			splashImage = (ImageView) findViewById(2131427373);
	        xWebView = (XWebView) findViewById(2131427340);
	        // splashImage must be looked up before initWebView, which reads its drawable.
	        initWebView();
	        loadingWebView = (WebView) findViewById(2131427372);
	        WebSettings settings = loadingWebView.getSettings();
	        settings.setUseWideViewPort(true);
	        settings.setLoadWithOverviewMode(true);
	        loadingWebView.getSettings().setJavaScriptEnabled(true);
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
	        	loadingWebView.loadUrl("file:///android_asset/webapps/views/welcomePage/loading.html");
	        }
	        loadingWebView.setWebViewClient(new SplashWebViewClient(this));
	        /**
	         * 结束MQTTService服务
	         */
	        Intent service = new Intent();
	        service.setAction("com.zennotec.android.SHOT_DOWN_THE_MQTT_SERVICE");
	        sendBroadcast(service);
	        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	        notificationManager.cancelAll();
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	protected void initWebView(){
		mWebView = xWebView;
		mWebView.addJavascriptInterface(new NativeBridgeWebView(this), XWebPropertiesUtils.getProperty("JSCallJava"));
		super.onCreate(true);
		loadingAnimation = (AnimationDrawable) splashImage.getDrawable();
        loadingAnimation.start();
        autoLoginType = WidgetSharedPreferences.getOtherInstance().getString("auto", "");
        // Both delays count from here: the auto-login load runs after 2.5 s on this thread, and
        // the redirect runs after 10 s on the Timer's thread.
        new Handler().postDelayed(new AutoLoadUrlTask(this), 2500);
        loginTimer = new Timer();
        loginTimer.schedule(loginTimerTask, 10000);
    }
    
    /**
     * Keeps the scheme and host of the chosen base URL and, when its path has more than two
     * segments, appends the first two segments plus login/auto. A base path of /a/b/c gives origin
     * + /a/b/login/auto, /a gives origin + /, a root path / gives an empty string, and an unknown
     * type gives null.
     */
    protected String buildAutoLoginUrl(){
    	StringBuffer buffer = null;
        String url = null;
        if(autoLoginType.equals("party")){
        	url = XWebAppsHelper.getBACK_URL();
        }else if(autoLoginType.equals("judge")){
        	url = XWebAppsHelper.getBACKUP_URL();
        }
        if(!StringUtils.isBlank(url)){
        	buffer = new StringBuffer();
        	Uri uri = Uri.parse(url);
        	List<String> paths = uri.getPathSegments();
        	if(!StringUtils.equals(uri.getPath(), "/")){
        		buffer.append(url.replace(uri.getPath(), "")).append("/");
        		if(paths.size() > 2){
        			buffer.append(paths.get(0)).append("/").append(paths.get(1)).append("/").append("login/auto");
        		}
        	}
        	return buffer.toString();
        }
        return null;
    }

    @Override
    public void finish() {
	    // With no stored type this only cancels the redirect task. Otherwise a non-blank
	    // auto-login address goes to setCookieForAsyncHttp. The "party" or "judge" branch then
	    // starts its services, asks its own base URL for the server time and requests the meeting
	    // URL; only "party" shows the float ball. Any other type skips both branches, and
	    // onDestroy's Timer cancel drops the redirect task.
	    if (StringUtils.isBlank(autoLoginType)) {
		    loginTimerTask.cancel();
		    super.finish();
	    } else {
		    if (!StringUtils.isBlank(buildAutoLoginUrl())) {
			    XWebUtils.setCookieForAsyncHttp(buildAutoLoginUrl());
		    }
		    if (autoLoginType.equals("party")) {
			    try {
				    new PartyPushService(this);
			    } catch (UnsupportedEncodingException e) {
			    }
			    StringResultHandler getPartyServerTimeHandler = new StringResultHandler();
			    AsyncHttpHelper.post(WidgetConstantUtils.initBASE_URL() + "/cloudpush/getLoginServerTime", null,
					    getPartyServerTimeHandler);
			    new PartyMessageService(this);
			    requestCloudMeetingUrl();
			    loginTimerTask.cancel();
			    showFloatBall();
		    } else if (autoLoginType.equals("judge")) {
			    try {
				    new CloudServiceStopper(this);
			    } catch (UnsupportedEncodingException e) {
				    e.printStackTrace();
			    }
			    StringResultHandler getServerTimeHandler = new StringResultHandler();
			    AsyncHttpHelper.post(WidgetConstantUtils.initBASE_BACKUP_URL() + "/cloudpush/getLoginServerTime",
					    null, getServerTimeHandler);
			    new CloudPushService(this);
			    requestCloudMeetingUrl();
			    loginTimerTask.cancel();
		    }
		    super.finish();
	    }
    }

	@Override
	protected void onDestroy() {
		// Cancelling the Timer also drops the redirect task if it has not yet run.
		if (loginTimer != null) {
			loginTimer.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	public void customSettingsClick() {
	}

	@Override
	public void customBackClick() {
	}
	
	/**
	 * Posts with no parameters to the meeting-URL endpoint under MessageHelper's base URL; the
	 * reply goes to CloudMeetingHandler, which holds this activity.
	 */
	private void requestCloudMeetingUrl(){
		CloudMeetingHandler handler = new CloudMeetingHandler();
		handler.setActivity(this);
		AsyncHttpHelper.post(MessageHelper.getBaseUrl() + "/cloudpush/getCloudMeetingUrl", null, handler);
	}

	/**
	 * 打开悬浮球
	 */
	private void showFloatBall() {
		if(autoLoginType.equals("party")){
		/* 如果需要窗口权限 */
			if (MyFloatBallUtil.needWindowAlertPermission()) {
				MyFloatBallUtil.checkPermission(this, buildFloatBallJson());
			} else {
				FloatBallManager.openFloatBall(this, buildFloatBallJson());
			}

		}
	}
		
		/**
		 * 设置浮动球代理activity
		 * @return json
		 */
		private String buildFloatBallJson() {
			// The model holds only the target activity's class name and is serialized with
			// fastjson.
			FloatBallTextModel parties = new FloatBallTextModel();
			parties.setTargetActivity("com.zennotec.android.party.appealargue.activity.IntelligentAnswerPartyActivity");//写死的，如果代理activity换了。这里需要改。
			String jsonString = JSONObject.toJSONString(parties);
			return jsonString;
		}
		
	
}
