/*
 * Handles the shutdown broadcast registered in MqttService.onCreate: it stops the service,
 * disconnects and closes the shared client, and then unregisters itself.
 */
package com.zennotec.android.dzfylibrary.appealargue.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ShutdownReceiver extends BroadcastReceiver {
	final MqttService  service;
	ShutdownReceiver(final MqttService service) {
		super();
		this.service = service;
	}

	public void onReceive(Context context, Intent intent) {
		try {
			if (intent.getAction().equals(
					"com.zennotec.android.SHOT_DOWN_THE_MQTT_SERVICE")) {
				service.stopSelf();
				// Separate try blocks let close still run when disconnect throws.
				try {
					MqttService.mqttClient.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					MqttService.mqttClient.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Runs for any delivered intent; clearing the flag stops onDestroy from unregistering
			// a second time.
			if (service.receiverRegistered) {
				service.unregisterReceiver(service.receiver);
				service.receiverRegistered = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
