/*
 * Handler owned by HeartBeatService that runs the repeating heartbeat task; handleMessage acts on
 * no message code.
 */
package com.zennotec.android.conference.service;

import android.os.Handler;
import android.os.Message;

class HeartBeatHandler extends Handler {
	
	final HeartBeatService service;
	
	HeartBeatHandler(HeartBeatService heartBeatService){
		service = heartBeatService;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			break;
		}
	}

}
