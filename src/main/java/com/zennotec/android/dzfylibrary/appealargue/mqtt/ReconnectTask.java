/*
 * Runs on MqttService's scheduler every 60 seconds. When the shared client is missing or
 * disconnected, it disconnects any old client and, if the current member id is not empty, has the
 * service build and connect a new one.
 */
package com.zennotec.android.dzfylibrary.appealargue.mqtt;

import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import org.eclipse.paho.client.mqttv3.MqttException;

class ReconnectTask
        implements
            Runnable
{
    final MqttService service;

    ReconnectTask(final MqttService service){
    	this.service = service;
    }
    public void run()
    {
        // A client that is present and connected leaves this run with nothing to do.
        if (!(MqttService.mqttClient != null && MqttService.mqttClient.isConnected())) {        	
        	 if (MqttService.mqttClient != null) {
                 try {
					MqttService.mqttClient.disconnect();
				} catch (MqttException e) {
					e.printStackTrace();
				}
               
             }
        	 // With an empty member id no connect is tried; the next run checks again.
        	 if (!MessageHelper.getCurrentMemberId().isEmpty()){
        		 service.connect();
        	 }      
        }
    }
}
