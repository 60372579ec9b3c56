/*
 * Background service that runs a repeating heartbeat from the phone, session id and signature
 * extras it is started with, and stops the heartbeat on destroy. The fields are package-private so
 * HeartBeatTask can read them and refill the one Request on each beat.
 */
package com.zennotec.android.conference.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.zennotec.android.conference.request.Request;

public class HeartBeatService extends Service {

	String sessionId ;
	String signature;
	protected Request request = new Request();
	String phone = null;
	/**
	 * Created at field init, so it binds to the looper of the thread that constructs the service.
	 */
	Handler handler = new HeartBeatHandler(this);

	private Runnable heartBeatTask;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// If reading the extras throws, for example on a null intent, the heartbeat still starts,
		// and HeartBeatTask does nothing while any field is empty.
		try {
			phone = intent.getStringExtra("phone");
			sessionId = intent.getStringExtra("sessionId");
			signature = intent.getStringExtra("signature");
		} catch (Exception e) {
			e.printStackTrace();
		}
		startHeartBeat();
	}
	
	@Override
	public void onDestroy() {
		stopHeartBeat();
		super.onDestroy();
	}

	/**
	 * Start HeartBeat
	 */
	protected void startHeartBeat(){
		// Each start removes the previous task before posting a new one, so stopHeartBeat
		// removes the only one.
		stopHeartBeat();
		heartBeatTask = new HeartBeatTask(this);
		handler.post(heartBeatTask);
	}
	
	/**
	 * Stop HeartBeat
	 */
	private void stopHeartBeat() {
		if(heartBeatTask != null){
			handler.removeCallbacks(heartBeatTask);
		}
	}
}
