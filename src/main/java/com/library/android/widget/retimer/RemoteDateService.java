/*
 * A bound Android service that, whenever onBind or onRebind runs, throws away any existing
 * single-thread scheduler and starts a fresh one running a RemoteDateTimerTask once per second,
 * beginning at once. Clients receive the RemoteDateBinder created in onCreate and can call
 * getService on it to reach this service instance. Starting the service with startService only
 * logs and asks the system to redeliver the intent. onDestroy shuts the scheduler down. The
 * connection class passes connect and disconnect events on to an optional callback.
 */
package com.library.android.widget.retimer;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.library.android.widget.upgrade.log.WidgetLoger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 远程服务
 *
 */
public class RemoteDateService extends Service {

	String TAG = "CoreRemoteDateService";
	/**
	 * Created once in onCreate and returned to every bind client; it holds a back-reference so
	 * callers can fetch this service object.
	 */
	private RemoteDateBinder binder;
	/**校验时间间隔*/
	private int calibrateTimeInterval = 15*60;
	
	/**定时器*/
	@Deprecated
	private Timer timer = null;
	/**
	 * Is null between a stop and the next init; each bind or rebind replaces it, and onDestroy
	 * shuts it down.
	 */
	private ScheduledExecutorService scheduledThreadPool = null;

	@Override
	public void onCreate() {

		binder = new RemoteDateBinder(this);
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		WidgetLoger.debug(TAG,"bindService方式启动");
		// Init must run before start: start uses scheduledThreadPool without a null check, and a
		// pool that has been shut down rejects new tasks.
		initScheduledExecutorService();
		startScheduledExecutorService();
		return binder;
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		WidgetLoger.debug(TAG,"rebindService方式启动");
		initScheduledExecutorService();
		startScheduledExecutorService();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		WidgetLoger.debug(TAG,"unbindService");
		// The boolean returned here decides whether a later bind arrives through onRebind (true)
		// or through onBind (false).
		return super.onUnbind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		WidgetLoger.debug(TAG,"startService方式启动");
		super.onStartCommand(intent, flags, startId);
		// If the process is killed after a start, the system restarts the service and delivers the
		// last intent again.
		return START_REDELIVER_INTENT;
	}

	/**
	 * 系统内存不足，需要回收内存
	 *
	 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		WidgetLoger.debug(TAG,"系统内存不足，需要强制关闭本service");
	}

	/**
	 * 回收过程中的一些警告
	 *
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		WidgetLoger.debug(TAG,"系统trimMemory，需要强制关闭本service");
	}

	@Override
	public void onDestroy() {
		// shutdown lets a task that is already running finish, but no further periodic runs begin
		// after destruction.
		stopScheduledExecutorService();
		super.onDestroy();
	}

	/**
	 * 停止旧的定时器并重新创建服务的定时器
	 *
	 */
	private void initScheduledExecutorService(){
		// Stopping first keeps a second bind from leaving the old pool still ticking. Stop always
		// sets the field to null, so the check below always creates a new pool.
		stopScheduledExecutorService();
		if(scheduledThreadPool==null){
			scheduledThreadPool = Executors.newScheduledThreadPool(1);
		}
	}

	/**
	 * 启动服务的定时器
	 *
	 */
	private void startScheduledExecutorService(){
		// Initial delay 0 and period 1 second. At a fixed rate, a run longer than a second delays
		// the next run instead of overlapping it.
		scheduledThreadPool.scheduleAtFixedRate(new RemoteDateTimerTask(this),0, 1, TimeUnit.SECONDS);
		WidgetLoger.debug(TAG,"startScheduledExecutorService");
		
	}

	private void stopScheduledExecutorService(){
		if(scheduledThreadPool!=null){
			scheduledThreadPool.shutdown();
		}
		scheduledThreadPool = null;
	}
	
	/**
	 * 初始化服务的定时器
	 *
	 */
	private void initTimer(){
		if (timer==null) {
			timer = new Timer();
		}
	}

	/**
	 * 启动服务的定时器
	 *
	 */
	private void startTimmer(){
		timer.schedule(new TimerTask(){
			@Override
			public void run() {			

			}
			
		}, 1000, 1000);
		
	}

	private void stopTimer(){
		if(timer!=null){
			timer.cancel();
		}
		timer = null;
	}

	/**
	 * The callback receives the connection wrapper, not the IBinder.
	 */
	public interface CoreRemoteDateServiceCallback {
		public void onServiceConnected(CoreRemoteDateServiceConnection connection);
		public void onServiceDisconnected(CoreRemoteDateServiceConnection connection);
	}

	@Deprecated
	public static class CoreRemoteDateServiceConnection implements ServiceConnection{

		final RemoteDateService service;
		private CoreRemoteDateServiceCallback callback;
		private CoreRemoteDateServiceConnection connection;
		private Bundle connectionInfo;

		public CoreRemoteDateServiceConnection(RemoteDateService service) {
			this.service = service;
			this.connectionInfo = new Bundle();
		}

		public CoreRemoteDateServiceCallback getCallback() {
			return callback;
		}

		public void setCallback(CoreRemoteDateServiceCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if(callback!=null){
				callback.onServiceConnected(this);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			if(callback!=null){
				callback.onServiceDisconnected(this);
			}
			// Clears the linked connection so a stale reference is not kept after the service goes
			// away.
			connection = null;
		}

		public CoreRemoteDateServiceConnection getConnection() {
			return connection;
		}
		public void setConnection(CoreRemoteDateServiceConnection connection) {
			this.connection = connection;
		}

		public Bundle getConnectionInfo() {
			return connectionInfo;
		}

		public void setConnectionInfo(Bundle connectionInfo) {
			this.connectionInfo = connectionInfo;
		}

	}

	/**
	 * 	远程绑定
	 *	
	 */
	public static class RemoteDateBinder extends Binder {
		
	    final RemoteDateService service;
	    public RemoteDateBinder(RemoteDateService service) {
	        this.service = service;
	    }
	    
	    public RemoteDateService getService() {
	    	WidgetLoger.debug(service.TAG,"通过CoreRemoteDateBinder获取CoreRemoteDateService对象"+service.toString());
	        return service;
	    }

	}

	public static class RemoteDateTimerTask implements Runnable {

		final RemoteDateService service;

		public RemoteDateTimerTask(RemoteDateService service) {
			this.service = service;
		}

		@Override
		public void run() {
		}
	}

}
