/*
 * Times each activity between start (onResume) and stop (onPause). Entries are keyed by the fully
 * qualified class name in two static maps, one for start time and one for simple name. stop
 * removes both entries and, if a start was recorded, logs the elapsed ms as a DURATION trace
 * tagged with the simple name. logAppInit separately logs a BOOT trace carrying device and app
 * info. Two live instances of one activity class share a single entry.
 */
package com.zennotec.android.commons.log;

import android.app.Activity;
import android.app.Application;

import com.zennotec.android.commons.util.AppInfo;
import com.zennotec.android.commons.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 记录Activity的耗时情况及生命周期监控
 */
public class ActivityTracker {
	
	//启动/运行时间
	private static final Map<String, Long> startTimes = new HashMap<String, Long>();
	
	/**
	 * Full class name to simple name; logDuration uses the simple name as the log tag.
	 */
	private static final Map<String, String> activityNames = new HashMap<String, String>();
	
	/**
	 * 注册到Activity的生命周期时被调用，建议放入onResume()中
	 * @param activity 当前活动的Activity
	 */
	public static void start(Activity activity) {
		String activityName = getActivityName(activity);
		String activitySimpleName = getActivitySimpleName(activity);
		// A second start without a stop overwrites the earlier start time.
		activityNames.put(activityName, activitySimpleName);
		recordStartTime(activityName);
	}
	
	/**
	 * 注册到Activity的生命周期时被调用，建议放入onPause()中 
	 * @param activity 当前活动的Activity
	 */
    public static void stop(Activity activity) {
    	String activityName = getActivityName(activity);
		reportDuration(activityName);
	}
    
	private static void recordStartTime(String activityName) {
		startTimes.put(activityName, System.currentTimeMillis());
	}
	
	private static void reportDuration(String activityName) {
		// Both entries are removed, so a stop with no matching start, or a repeated stop, logs
		// nothing.
		Long start = startTimes.remove(activityName);
		String shortName = activityNames.remove(activityName);
		if(start != null) {
			long end = System.currentTimeMillis();
			// Example: a start recorded at 1000 and a stop at 4500 give a runTime of 3500 ms.
			logDuration(activityName, shortName, (end - start));
		}
	}
	
	/**
	 * 记录应用启动日志，附带应用及设备信息
	 */
	public static void logAppInit(Application context) {
		Map<String, Object> extra = new HashMap<String, Object>();
		extra.put("recordAppInfo", Boolean.toString(true));
		extra.put("recordPhoneInfo", Boolean.toString(true));
		extra.put("phoneNumber1", DeviceInfo.getPhoneNumber());
		extra.put("brand", DeviceInfo.getBrand());
		extra.put("manufacturer", DeviceInfo.getManufacturer());
		extra.put("serial", DeviceInfo.getSerial());
		extra.put("phoneModel", DeviceInfo.getModel());
		extra.put("osVersion", String.valueOf(DeviceInfo.getSdkVersion()));
		extra.put("context", context.getClass().getName());
		// Setting logType here makes AppLog.trace keep BOOT instead of filling in its ACTION
		// default.
		extra.put("logType", LogType.BOOT.getTypeName());
		String msg = AppInfo.getPackageName2()+ " inited";
		AppLog.trace(context.getClass().getSimpleName(), msg, extra);
	}
	
	private static void logDuration(String activityName, String shortName, long runTime) {
		Map<String, Object> extra = new HashMap<String, Object>();
		extra.put("runTime", String.valueOf(runTime));
		extra.put("logType", LogType.DURATION.getTypeName());
		String msg = activityName + "runned "+ runTime + "ms";
		AppLog.trace(shortName, msg, extra);
	}
	
	private static String getActivityName(Activity activity) {
		return activity.getClass().getName();
	}
	
	private static String getActivitySimpleName(Activity activity) {
		return activity.getClass().getSimpleName();
	}
}
