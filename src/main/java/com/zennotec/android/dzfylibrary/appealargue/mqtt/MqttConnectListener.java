/*
 * Runs when the asynchronous MQTT connect started in MqttService.connect finishes. On success it
 * subscribes the shared client to the current member's "ssb" and "lasq" topics; on failure it only
 * prints the error.
 */
package com.zennotec.android.dzfylibrary.appealargue.mqtt;

import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

class MqttConnectListener implements IMqttActionListener {
	final MqttService service;

	MqttConnectListener(final MqttService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(IMqttToken asyncActionToken) {
		try {
			String username = MessageHelper
					.getCurrentMemberId();
			// With an empty member id nothing is subscribed. The "+" wildcard matches one level,
			// so "ssb/<id>/+/+" needs exactly two more levels and "lasq/<id>/+" one; QoS 2 asks
			// for exactly-once delivery.
			if (!username.isEmpty()) {
				MqttService.mqttClient.subscribe("ssb/" + username + "/+/+",2);
				MqttService.mqttClient.subscribe("lasq/" + username + "/+",2);
			}
		} catch (MqttSecurityException e) {
			e.printStackTrace();
		} catch (MqttException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
		exception.printStackTrace();
	}
}
