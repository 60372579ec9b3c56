/*
 * Runnable that sends a heartbeat request and reposts itself on the service handler, but only
 * while all three session fields are non-empty. If any field is empty it returns without
 * reposting, which ends the chain.
 */
package com.zennotec.android.conference.service;

import android.text.TextUtils;
import android.widget.Toast;

import com.zennotec.android.conference.util.ScreenUtils;
import com.zennotec.android.conference.api.MeetingApi;
import com.zennotec.android.conference.handler.ResponseHandler;
import com.zennotec.android.conference.params.ParamsBuilder;
import com.zennotec.android.conference.request.Request;

class HeartBeatTask implements Runnable {
	
	final HeartBeatService service;
	
	HeartBeatTask(HeartBeatService heartBeatService){
		service = heartBeatService;
	}

	@Override
	public void run() {
		if ((!TextUtils.isEmpty(service.phone)) && (!TextUtils.isEmpty(service.sessionId)) && (!TextUtils.isEmpty(service.signature))) {
			if (ScreenUtils.isNetworkAvailable(service)) {
				// Responses from the heartbeat call are routed back to the service handler.
				ResponseHandler handler = new ResponseHandler(service.handler, 0, 1);
				// The same Request object is refilled on every beat, and because version and
				// security info are static, this also changes them for any other Request.
				Request.setVersion("1.0");
				service.request.setBizParam(ParamsBuilder.accountParams(service.phone));
				service.request.getSecurityInfo().setSessionId(service.sessionId);
				service.request.getSecurityInfo().setSignature(service.signature);
				MeetingApi.heartBeat(service.request, handler);
				// Reposts itself every 3000 ms. The chain continues after a toast when the network
				// check fails.
				service.handler.postDelayed(this, 3000L);
			} else {
				Toast.makeText(service, "网络连接异常", Toast.LENGTH_LONG).show();
				service.handler.postDelayed(this, 3000L);
			}
		}
	}
}
