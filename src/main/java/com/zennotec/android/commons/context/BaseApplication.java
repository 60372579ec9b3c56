/*
 * Installs itself as the process-wide default uncaught-exception handler in onCreate, keeping the
 * previous handler, then sets up preferences, the context registry, config and logging, and logs
 * an app-boot record. On a crash it logs the throwable, shows a toast for a few seconds, finishes
 * the activities and stops the services it finds by reflection, and schedules a relaunch of the
 * launcher activity unless the last restart was too recent. It then kills the process. If any of
 * that throws, the saved previous handler gets the original exception, or the process is killed
 * when there was none.
 */
package com.zennotec.android.commons.context;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.zennotec.android.commons.log.ActivityTracker;
import com.zennotec.android.commons.log.AppLog;
import com.zennotec.android.commons.util.ConfigProperties2;
import com.zennotec.android.commons.util.Preferences;

import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * @Description 定义应用入口的基类，改进异常捕获机制，当异常发生时（异常未被包装或应用开发
 * 人员未显式的捕获此异常）使应用程序正常关闭并重启而至让其奔溃。如果关闭或重启失败，则
 * 交给系统默认的异常处理器处理，没有默认处理器时直接结束进程
 * <br/>
 * <B>可以访问的其它属性：</B>
 * <li>crashHintText - 显示信息 默认为 未知系统错误，软件将自动重启，我们将尽快解决此问题！</li>
 * <li>minRestartIntervalMillis - 设定两次重启之间的时间间隔，该时间内再次发生异常将不再重启 默认30s</li>
 * <br/>
 */
public abstract class BaseApplication extends Application implements UncaughtExceptionHandler {
	
	/**
	 * Key for the wall-clock millis of the last scheduled restart. isRestartTooSoon reads it with
	 * -1 as the default, which means no restart has been recorded.
	 */
	protected static final String PREF_KEY_UNCAUGHT_RESTART_TIMEMILLIS = "uncaughtException.restart.timeMillis";
	/**
	 * 30,000 ms. It is also the fallback when minRestartIntervalMillis is zero or negative.
	 */
	private static final int DEFUALT_MIN_RESTART_INTERVAL_MISSLIS = 30 * 1000;
		
	/**
	 * Set in onCreate. The static finishAll methods dereference it, so they need onCreate to have
	 * run.
	 */
	protected static BaseApplication INSTANCE;
	private static Context applicationContext;
	
	/**
	 * Shown for 2500 ms when a restart will follow. Subclasses may replace it.
	 */
	protected String crashHintText = "未知系统错误，软件将自动重启，我们将尽快解决此问题！";
	
	/**
	 * Window in ms. A crash within this window after the last recorded restart only closes the app
	 * and does not restart it.
	 */
	protected int minRestartIntervalMillis = DEFUALT_MIN_RESTART_INTERVAL_MISSLIS;
	
	/**
	 * The handler that was in place before this one; destroyOnUncauthException hands the original
	 * throwable to it when cleanup fails.
	 */
	protected UncaughtExceptionHandler systemDefaultUncaughtExceptionHandler;
	
	/**
	 * Null until isRestartTooSoon first runs, then cached. The toast choice and the restart
	 * decision within one crash therefore see the same answer.
	 */
	private Boolean restartTooSoon;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		INSTANCE = this;
		applicationContext = this.getApplicationContext();
		//捕获系统默认的异常处理器
		systemDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		//设置自定义的异常处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
		
		// AppLog.init must precede ActivityTracker.logAppInit, which logs through AppLog.
		// ContextRegistry.init also delivers the context to listeners that registered earlier.
		Preferences.init(applicationContext);
		ContextRegistry.INSTANCE.init(applicationContext);
		ConfigProperties2.init(applicationContext);
		AppLog.init(applicationContext);
		ActivityTracker.logAppInit(this);
	}

	/**
	 * 在任何时候获取Application的实例方法
	 * 
	 * @return BaseApplication an instance of BaseApplication
	 */
	public final static BaseApplication getApplication() {
		return INSTANCE;
	}
	
	/**
	 * Resolves the package's launcher intent to its activity class name; restartApp uses it as the
	 * relaunch target.
	 */
	protected String getMainActivityClassName() {
		String packageName = getPackageName();
		PackageManager packageManager = getPackageManager();
		Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
		ComponentName componentName = launchIntent.getComponent();
		String activityName = componentName.getClassName();
		return activityName;
	}

	public static Context getStaticApplicationContext() {
		return applicationContext;
	}

	/* (non-Javadoc)
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Logged at ASSERT level, so AppLog must already be initialised by onCreate.
		AppLog.assertion(this.getClass().getSimpleName(), ex.getMessage(), ex);
		// The longer hint (2500 ms) when a restart will follow, else a shorter close notice (1500
		// ms). The sleep keeps the toast on screen before the process is killed.
		if(!isRestartTooSoon()) {
			showMessage(crashHintText, 2500);
		} else {
			showMessage("未知系统错误，程序将自动关闭", 1500);
		}
		destroyOnUncauthException(thread, ex);
	}
	
	/**
	 * The toast runs on its own Looper thread while the crashing thread sleeps. An interrupt only
	 * shortens the wait.
	 */
	private void showMessage(String message, int delayMills) {
		new ToastThread(this, message).start();
		try {
			Thread.sleep(delayMills);
		} catch (InterruptedException e) {
			//ignore
		}
	}
	
	/**
	 * you app can override this method to do something cleaning
	 * default: finish all the activity and restart the application
	 */
	protected void destroyOnUncauthException(Thread thread, Throwable ex) {
		// Activities and services are closed first, then the alarm is set, then the process is
		// killed. The alarm outlives the process and relaunches the app about a second later.
		try {
			finishAllActivities();
			finishAllServices();
			if(!isRestartTooSoon()) {
				restartApp();
			}
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Throwable e) {//关闭或重启失败时交给系统默认处理器，否则直接退出进程
			// The original ex, not the cleanup error e, is forwarded, so the previous handler
			// reports the real crash.
			if(systemDefaultUncaughtExceptionHandler != null) {
				systemDefaultUncaughtExceptionHandler.uncaughtException(thread, ex);
			} else {
				android.os.Process.killProcess(android.os.Process.myPid()); 
			}
		}
		
	}
	
	/**
	 * Example with a 30000 ms interval and a restart stored at time T: a crash at T+20000 gives
	 * 20000 <= 30000, so it is too soon; at T+40000 it is not. A stored -1 always gives false.
	 */
	private boolean isRestartTooSoon() {
		boolean result = false;
		if(restartTooSoon == null) {
			long curTimeMillis = System.currentTimeMillis();
			long lastTimeMillis = getSharedPreferences().getLong(PREF_KEY_UNCAUGHT_RESTART_TIMEMILLIS, -1);
			if((lastTimeMillis != -1) && (curTimeMillis - lastTimeMillis) <= (minRestartIntervalMillis <= 0 ? DEFUALT_MIN_RESTART_INTERVAL_MISSLIS : minRestartIntervalMillis)) {
				result = true;
			}
			restartTooSoon = result;
		} else {
			result = restartTooSoon.booleanValue();
		}
		return result;
	}
	
	private void setRestartTimeMillis() {
		// commit writes synchronously, so the timestamp is saved before killProcess ends the
		// process.
		getSharedPreferences().edit().putLong(PREF_KEY_UNCAUGHT_RESTART_TIMEMILLIS, System.currentTimeMillis()).commit();
	}
	
	protected SharedPreferences getSharedPreferences() {
		return PreferenceManager.getDefaultSharedPreferences(this);
	}
	
	/**
	 * 重启应用程序
	 */
	protected void restartApp() {
		String activityName = getMainActivityClassName();
		// A blank name schedules nothing and stores no timestamp, so the next crash is not judged
		// too soon.
		if(StringUtils.isNotBlank(activityName)) {
			Intent intent = new Intent();
			intent.setClassName(getPackageName(), activityName);
			PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
			AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			//1秒钟后重启应用
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
			// Recorded only when an alarm was actually set.
			setRestartTimeMillis();
		}
	}
	
	/**
	 * 通过反射取得内部包装类ActivityRecord等中的Activity,将其逐一关闭
	 * 
	 * @throws IllegalAccessException
	 * @throws NoSuchFieldException
	 */
	@SuppressWarnings("unchecked")
	public static void finishAllActivities() throws IllegalAccessException,
			NoSuchFieldException {
		Field activitiesField;
		Field refField;
		Field mMainThreadField;
		
		// Reads the base context's mMainThread object, then its mActivities map, then each
		// record's activity field. A missing field throws to destroyOnUncauthException's catch.
		mMainThreadField = INSTANCE.getBaseContext().getClass().getDeclaredField("mMainThread");
		mMainThreadField.setAccessible(true);
		
		Object mMainThreadObject = mMainThreadField.get(INSTANCE.getBaseContext());

		activitiesField = mMainThreadObject.getClass().getDeclaredField(
				"mActivities");
		activitiesField.setAccessible(true);

		// A null or empty map returns without finishing anything.
		Map activities = (Map) activitiesField.get(mMainThreadObject);
		if (activities == null)
			return;
		if (!activities.isEmpty()) {
			for (Object activityRecord : activities.values()) {
				Class activityRecordClass = activityRecord.getClass();
				refField = activityRecordClass.getDeclaredField("activity");
				refField.setAccessible(true);
				Activity activity = (Activity) refField.get(activityRecord);
				activity.finish();
			}
		}
	}
	
	/**
	 * 枚举所有的service,使用枚举Service将其关闭
	 * 
	 * Use reflection to get list of current services.
	 */
	@SuppressWarnings("unchecked")
	public static void finishAllServices() throws IllegalAccessException,
			NoSuchFieldException {
		Field activitiesField;
		Field mMainThreadField;
		
		mMainThreadField = INSTANCE.getBaseContext().getClass().getDeclaredField("mMainThread");
		mMainThreadField.setAccessible(true);
		
		Object mMainThreadObject = mMainThreadField.get(INSTANCE.getBaseContext());

		activitiesField = mMainThreadObject.getClass().getDeclaredField("mServices");
		activitiesField.setAccessible(true);

		// Only values that are Service instances get stopSelf. Their simple names are joined with
		// ";" and logged at INFO when at least one was stopped.
		Map services = (Map) activitiesField.get(mMainThreadObject);
		if (services == null)
			return;
		if (services.isEmpty()) {
			return;
		}
		Collection values = services.values();
		StringBuilder closedService = new StringBuilder();
		for (Object obj : values) {
			if (obj instanceof Service) {
				Service service = (Service) obj;
				closedService.append(service.getClass().getSimpleName()).append(";");
				service.stopSelf();
			}
		}
		if(!closedService.toString().isEmpty()) {
			AppLog.info(INSTANCE.getClass().getSimpleName(), "系统崩溃时关闭了以下service" + closedService.toString());	
		}
	}
	
	
	/**
	 * Goes through the static application context, so it works only after onCreate.
	 */
	public static final String getStringResouce(int resId) {
		return getStaticApplicationContext().getString(resId);
	}
}
