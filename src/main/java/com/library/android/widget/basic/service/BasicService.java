/*
 * Wraps the Android Service lifecycle callbacks so that each override logs a warning and delegates
 * to a matching abstract onBasic hook. Where the platform expects a result, such as a binder or a
 * start mode, the hook's return value is passed back unchanged. The log tag is rebuilt from the
 * concrete subclass name in onCreate, so every later message carries it.
 */
package com.library.android.widget.basic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.library.android.widget.upgrade.log.WidgetLoger;

public abstract class BasicService extends Service {
	protected String TAG = "BasicService";
	
	@Override
	public void onCreate() {
		// 日志标签：类名超过15个字符时截断
		TAG = this.getClass().getSimpleName();
		// For a 20-character class name the tag becomes its first 15 characters plus "...:CS";
		// shorter names simply get ":CS" appended.
		if (TAG.length()>15) {
			TAG = new StringBuffer().append(TAG.substring(0,15)).append("...").append(":").append("CS").toString();
		}else {
			TAG = new StringBuffer().append(TAG).append(":").append("CS").toString();
		}
		// super.onCreate runs only when the subclass hook returns true; a false result skips it
		// and only logs.
		if (onBasicCreate()) {
			WidgetLoger.w(TAG,"创建了Service！");
			super.onCreate();
		}else {
			WidgetLoger.w(TAG,"未能Service！");
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		WidgetLoger.w(TAG,"StartCommand方式启动Service！");
		// The hook's return value becomes the start mode reported to the system.
		return onBasicStart(intent, flags, startId);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		WidgetLoger.w(TAG,"bind方式启动Service！");
		return onBasicBind(intent);
	}
	
	@Override
	public void onRebind(Intent intent) {
		WidgetLoger.w(TAG,"rebind方式启动Service！");
		onBasicRebind(intent);
		// The subclass hook runs before the superclass call here and in the memory and destroy
		// callbacks, so subclass cleanup happens first.
		super.onRebind(intent);
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		WidgetLoger.w(TAG,"unbind方式结束Service！");
		return onBasicUnbind(intent);
	}
	
	@Override
	public void onLowMemory() {
		onBasicLowMemory();
		WidgetLoger.w(TAG,"low memory关闭Service！");
		super.onLowMemory();
	}
	
	@Override
	public void onTrimMemory(int level) {
		onBasicTrimMemory(level);
		WidgetLoger.w(TAG,"trim memory关闭Service！");
		super.onTrimMemory(level);
	}
	
	@Override
	public void onDestroy() {
		onBasicDestroy();
		WidgetLoger.w(TAG,"销毁了Service！");
		super.onDestroy();
	}

	public abstract void onBasicRebind(Intent intent);

	public abstract void onBasicLowMemory();

	public abstract void onBasicDestroy();

	public abstract void onBasicTrimMemory(int level);

	public abstract boolean onBasicCreate();

	public abstract IBinder onBasicBind(Intent intent);

	public abstract boolean onBasicUnbind(Intent intent);

	public abstract int onBasicStart(Intent intent, int flags, int startId);
}
