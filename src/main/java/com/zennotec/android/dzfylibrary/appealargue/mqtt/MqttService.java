/*
 * Android service that keeps one process-wide MQTT client connected using settings from its start
 * intent. onStart reads the server URL and credentials and schedules ReconnectTask to run at once
 * and then every 60 seconds. The task calls connect, which builds a new client wired to
 * MqttMessageCallback for messages and MqttConnectListener for subscriptions. Payloads are
 * URL-decoded, parsed as JSON by topic prefix and passed to onSsbMessage or onLasqMessage, which
 * are empty here, so a subclass must override them to act. ShutdownReceiver, registered in
 * onCreate, stops the service on a broadcast.
 */
package com.zennotec.android.dzfylibrary.appealargue.mqtt;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.alibaba.fastjson.JSONObject;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.entity.MessageBundle;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.entity.ReferenceItem;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttService extends Service {
	/**
	 * Static and package-private so ReconnectTask, MqttConnectListener and ShutdownReceiver reach
	 * it directly; one client exists per process, not per service instance.
	 */
	static MqttAndroidClient mqttClient = null;
	private static MqttConnectOptions connectOptions = null;

	private ScheduledExecutorService scheduler;

	/**
	 * Tracks registration so the receiver is unregistered only once; ShutdownReceiver clears it
	 * after it unregisters itself.
	 */
	boolean receiverRegistered;
	ShutdownReceiver receiver;

	@Override
	public void onCreate() {
		// listen for the broadcast that shuts down the MQTT connection
		receiverRegistered = false;
		try {
			if(!receiverRegistered){
				receiver = new ShutdownReceiver(this);
				IntentFilter intentFilter = new IntentFilter();
				intentFilter
						.addAction("com.zennotec.android.SHOT_DOWN_THE_MQTT_SERVICE");
				// From Android 13 (TIRAMISU) the receiver is not exported, so only this app can
				// deliver the broadcast; on older versions a sender must instead hold the
				// package's ".permission.MQTT_SHUTDOWN" permission.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
				} else {
					registerReceiver(receiver, intentFilter, getPackageName() + ".permission.MQTT_SHUTDOWN", null);
				}
				receiverRegistered = true;
			}
		} catch (Exception e) {
		}
	}

	private String serverUrl;
	private String username;
	private String password;
	@Override
	public void onStart(Intent intent, int startid) {
		
		// Without an intent there are no connection settings, so the service stops itself.
		if (intent == null) {
			stopSelf();
		}else{
			serverUrl = intent.getStringExtra("mqttServerUrl");
			username = intent.getStringExtra("username");
			password = intent.getStringExtra("password");
		
			if (serverUrl == null || serverUrl.isEmpty()){
				stopSelf();
			}else{	
			    // Clearing the reference makes the first ReconnectTask run see no client and call
			    // connect directly, without disconnecting an old one.
			    mqttClient = null;	
				this.scheduleReconnect();	
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
		
	private void scheduleReconnect() {
        // Cancels the previous schedule so repeated starts never leave two reconnect tasks
        // running.
        if (this.scheduler != null) {
            this.scheduler.shutdownNow();
        }
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // Initial delay 0 runs the first attempt right away; later runs follow every 60000 ms,
        // that is once a minute.
        this.scheduler.scheduleAtFixedRate(new ReconnectTask(this), 0, 60000, TimeUnit.MILLISECONDS);
    }
	
	
	final void connect() {

		try {
			// The current member id is also used as the MQTT client id.
			mqttClient = new MqttAndroidClient(getApplicationContext(),
					serverUrl, MessageHelper.getCurrentMemberId());
			connectOptions = new MqttConnectOptions();
			// A clean session keeps no subscriptions on the broker between connections, so
			// MqttConnectListener must subscribe again after each connect.
			connectOptions.setCleanSession(true);
			connectOptions.setUserName(username);
			connectOptions.setPassword(password.toCharArray());
			// Waits up to 120 seconds for the connect, and sends keep-alive pings every 20
			// seconds.
			connectOptions.setConnectionTimeout(120);
			connectOptions.setKeepAliveInterval(20);
			mqttClient.setCallback(new MqttMessageCallback(this));
			// The connect is asynchronous: this returns at once and MqttConnectListener runs when
			// it succeeds or fails.
			mqttClient.connect(connectOptions, getApplicationContext(),
					new MqttConnectListener(this));

		} catch (MqttException e) {
			e.printStackTrace();
		}
	}
	protected void onSsbMessage(ArrayList<PushMessage> ssbMessageList,final MessageBundle ssbPushMessage){};
	protected void onLasqMessage(ReferenceItem lasqMessage){} ;
	
	/**
	 * Example: topic "lasq/<id>/x" with a URL-encoded JSON payload is decoded, parsed into a
	 * ReferenceItem and passed to onLasqMessage. If decoding fails, the raw payload is parsed.
	 */
	protected void onMessageReceived(final String topic,String payload){
		try{
			//消息内容已经进行过编码，在此进行解码
			payload = URLDecoder.decode(payload,"utf-8");
		} catch (UnsupportedEncodingException ex){
			ex.printStackTrace();
		}
		// "ssb/<id>/a/b" splits into ["ssb", "<id>", "a", "b"]; only element 0 picks the parser,
		// and other prefixes are dropped.
		String[] topicParts = topic.split("/");
		
		if("ssb".equals(topicParts[0])){
			final MessageBundle pushMessage = JSONObject.parseObject(payload,MessageBundle.class);
			ArrayList<PushMessage> mobileMessages = new ArrayList<PushMessage>();
			// The bundle's single mobile message goes in a one-element list, and the hook gets the
			// whole bundle as well.
			mobileMessages.add(pushMessage.getMobileMessage());
			onSsbMessage(mobileMessages, pushMessage);
		}else if("lasq".equals(topicParts[0])){
			ReferenceItem referenceItem = JSONObject.parseObject(payload,ReferenceItem.class);
			onLasqMessage(referenceItem);
		}
	}

	@Override
	public void onDestroy() {
		// Without this the reconnect task would bring the closed connection back.
		if (scheduler != null) {
			// shutdownNow also interrupts a reconnect run that is in progress.
			scheduler.shutdownNow();
		}
		// ShutdownReceiver may already have unregistered, and then the flag is false.
		if (receiverRegistered){
		    unregisterReceiver(receiver);	
		}
		
		super.onDestroy();
	}
	
		
}
