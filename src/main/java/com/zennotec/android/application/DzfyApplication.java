/*
 * Application entry that sets up process-wide services in onCreate: web properties, server URLs
 * loaded on a background thread, the download service, NemoSDK, a first-launch image cache wipe,
 * the ASR config and activity lifecycle callbacks. It stores itself as a static singleton
 * reachable through getInstance, and holds a shared conference listener and an inCall flag.
 * onTerminate tears down the float ball and the download service, and uncaughtException hangs up
 * an active call before delegating.
 */
package com.zennotec.android.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.valvirex.sdk.otf.NemoSDK;
import com.valvirex.sdk.otf.Settings;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.basic.config.ConfigProperties;
import com.library.android.widget.floatBall.FloatBallManager;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.zennotec.android.conference.request.Participant;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.upgrade.app.UpgradeApplicationInterface;
import com.library.android.widget.download.DownloadManager;
import com.zennotec.asr_sdk.ASRManager;
import com.zennotec.asr_sdk.bean.ConfigBean;

import java.io.File;
import java.util.List;

public class DzfyApplication extends WidgetApplication {
	private static DzfyApplication instance=null;
	private Participant conferenceListener = null;

	/**
	 * Throws instead of returning null until onCreate has assigned instance, so callers fail fast
	 * if this class is not the registered application.
	 */
	public static DzfyApplication getInstance(){
		if (instance == null){
			throw new RuntimeException("Please AndroidManifest. XML configuration CPCRepApplication");
		}
		return instance;
	}

	@Override
	public void onCreate() {
		// NAMESPACE also names the image cache subfolder that clearImageCache empties.
		NAMESPACE="dzfy/";
		super.onCreate();
		WebPropertiesInitializer.initProperties(this);
		// Starts the URL loader thread before instance is set; the loader receives this object
		// directly, so it does not depend on getInstance.
		initServerUrlFromAppPlatform();
		instance=this;
		startDownloadManager();
		// nemoAppId is a field initializer, so it already holds its value when onCreate runs.
		Settings settings=new Settings(nemoAppId);
		NemoSDK.getInstance().init(this, settings);
		// The cache wipe runs only on the first launch; the flag is then cleared so later launches
		// skip it.
		if(MessageHelper.isFirstOpenApp()){
			clearImageCache();
		}
		MessageHelper.setFirstOpenApp(false);


		ConfigBean bean = new ConfigBean();
		bean.setContext(this);
		bean.setType(1);
		ASRManager.initConfig(bean);
		registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
	}

	@Override
	public void onTerminate() {
		WidgetLoger.e("app","关了");
		FloatBallManager.closeFloatBall(getApplicationContext());
		stopDownloadManager();
		super.onTerminate();
	}

	@Override public void setAppIDHeaderKey() {
		AsyncHttpHelper.setAppIDHeaderKey("Judge");
	}

	@Override protected void initServerUrlFromAppPlatform() {
		new ServerUrlLoader(this).start();
	}

	private void clearImageCache(){
		File dir=com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(getApplicationContext(), ConfigProperties.PICS_DIR+NAMESPACE);
		// Only direct children are deleted. listFiles returns null when the folder is missing,
		// which skips the loop. Delete failures are ignored, and a non-empty subfolder stays
		// because File.delete removes only files and empty folders.
		File[] items=dir.listFiles();
		if(items!=null){
			for(File item:items){
				if(item.exists()){
					try{
						item.delete();
					}catch(Exception e){				
					}
				}
			}
			
		}
	}

	/**
	 * The upgrade hook and the trusteeship hook below are left empty.
	 */
	@Override public void init(UpgradeApplicationInterface uai) {

	}

	@Override public void trusteeship() {

	}

	@Override
	public void startDownloadManager() {
		// Explicit intent for the DownloadManager service; stopDownloadManager builds the same
		// intent, so stopService targets the service started here.
		Intent intent = new Intent();
		intent.setClass(this, DownloadManager.class);
		startService(intent);
	}

	@Override
	public void stopDownloadManager() {
		Intent intent = new Intent();
		intent.setClass(this, DownloadManager.class);
		stopService(intent);
	}

	public Participant getConferenceListener() {
		return conferenceListener;
	}

	public void setConferenceListener(Participant conferenceListener) {
		this.conferenceListener = conferenceListener;
	}

	public boolean inCall = false;

	@Override
	public void uncaughtException(Thread thread,Throwable throwable){
		// Ends an active call through NemoSDK before handing the throwable to the base handler.
		if(inCall){
			NemoSDK.getInstance().hangup();
		}
		super.uncaughtException(thread,throwable);
	}

	/**
	 * Asks for one running task and returns true only when its top activity belongs to another
	 * package; an empty task list counts as this app being on top.
	 */
	boolean isOtherAppOnTop(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		if (!runningTaskInfos.isEmpty()) {
			if (!runningTaskInfos.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
	
	boolean enabled;
	public String nemoAppId = "YOUR_NEMO_APP_ID";

}
