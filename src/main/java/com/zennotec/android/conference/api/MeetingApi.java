/*
 * Wraps each cloud-meeting terminal call as a static method. Each method tags the caller's Request
 * with an interface name, serializes the whole request to JSON with fastjson, and posts it as one
 * "Param" form field. Every method posts to the same endpoint, the configured cloudMeetingUrl plus
 * "/api/terminal", so the interface name inside the JSON is the only thing that tells the calls
 * apart. Results arrive asynchronously through the handler the caller supplies.
 */
package com.zennotec.android.conference.api;

import com.alibaba.fastjson.JSON;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.conference.request.Request;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

/**
 * 发送消息的封装
 */
public class MeetingApi {

	/**
	 * 会议号登陆
	 * 
	 * @param request
	 * @param handler
	 */
	public static void meetingNumberLogin(Request request, AsyncHttpResponseJsonHandler handler) {
		// The name is written into the caller's Request before serialization. Reusing one instance
		// across calls keeps the last name until the next call overwrites it.
		request.setInterfaceName("meetingNumberLogin");

		RequestParams params = new RequestParams();
		// JSON.toJSON turns the bean into a JSON tree and toString renders it. A request tagged
		// "meetingNumberLogin" is therefore sent with that value in its interfaceName field,
		// alongside whatever business and security fields the caller set.
		params.put("Param", JSON.toJSON(request).toString());
		String url = MessageHelper.getConfig("cloudMeetingUrl");
		// With no configured base URL the target becomes an empty string rather than the bare
		// suffix "/api/terminal".
		if (url != null)
			url += "/api/terminal";
		else
			url = "";

		// The call returns at once; success or failure is delivered later to the handler.
		AsyncHttpHelper.post(url, params, handler);
	}

	/**
	 * 发起会议
	 * 
	 * @param request
	 * @param handler
	 */
	public static void startMeeting(Request request, AsyncHttpResponseJsonHandler handler) {
		request.setInterfaceName("startMeeting");

		RequestParams params = new RequestParams();
		params.put("Param", JSON.toJSON(request).toString());

		String url = MessageHelper.getConfig("cloudMeetingUrl");
		if (url != null)
			url += "/api/terminal";
		else
			url = "";

		AsyncHttpHelper.post(url, params, handler);
	}

	/**
	 * 结束会议
	 * 
	 * @param request
	 * @param handler
	 */
	public static void finishMeeting(Request request, AsyncHttpResponseJsonHandler handler) {
		request.setInterfaceName("finishMeeting");

		RequestParams params = new RequestParams();
		params.put("Param", JSON.toJSON(request).toString());

		String url = MessageHelper.getConfig("cloudMeetingUrl");
		if (url != null)
			url += "/api/terminal";
		else
			url = "";

		AsyncHttpHelper.post(url, params, handler);

	}

	/**
	 * 心跳发送
	 * 
	 * @param request
	 * @param handler
	 */
	public static void heartBeat(Request request, AsyncHttpResponseJsonHandler handler) {
		request.setInterfaceName("heartBeat");

		RequestParams params = new RequestParams();
		params.put("Param", JSON.toJSON(request).toString());

		String url = MessageHelper.getConfig("cloudMeetingUrl");
		if (url != null)
			url += "/api/terminal";
		else
			url = "";

		AsyncHttpHelper.post(url, params, handler);
	}

	/**
	 * 退会
	 * 
	 * @param request
	 * @param handler
	 */
	public static void logout(Request request, AsyncHttpResponseJsonHandler handler) {
		request.setInterfaceName("logout");

		RequestParams params = new RequestParams();
		params.put("Param", JSON.toJSON(request).toString());

		String url = MessageHelper.getConfig("cloudMeetingUrl");
		if (url != null)
			url += "/api/terminal";
		else
			url = "";

		AsyncHttpHelper.post(url, params, handler);
	}
	
	/**
	 * 根据会议号获取会议详情
	 * 
	 * @param request
	 * @param handler
	 */
	public static void loadMeetingInfoByNumber(Request request, AsyncHttpResponseJsonHandler handler) {
		request.setInterfaceName("loadMeetingInfoByNumber");
		RequestParams params = new RequestParams();
		params.put("Param", JSON.toJSON(request).toString());
		
		String url = MessageHelper.getConfig("cloudMeetingUrl");
		if (url != null)
			url += "/api/terminal";
		else
			url = "";
		AsyncHttpHelper.post(url, params, handler);
	}
}
