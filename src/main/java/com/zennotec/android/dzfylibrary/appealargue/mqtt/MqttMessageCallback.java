/*
 * Receives client events for MqttService: each arriving message is passed with its topic to the
 * service, while connection loss and delivery completion do nothing.
 */
package com.zennotec.android.dzfylibrary.appealargue.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MqttMessageCallback
        implements
            MqttCallback
{
    final MqttService service;

    MqttMessageCallback(final MqttService service){
    	this.service = service;
    }
    /**
     * Nothing happens on loss; ReconnectTask sees the disconnected client within its 60-second
     * period and connects again.
     */
    public void connectionLost(final Throwable cause)
    {


    }
    public void messageArrived(final String topic, final MqttMessage message)
    {
    	// toString gives the payload bytes as a String, which onMessageReceived then URL-decodes.
    	service.onMessageReceived(topic, message.toString());        
    }
	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
		
	}
}
