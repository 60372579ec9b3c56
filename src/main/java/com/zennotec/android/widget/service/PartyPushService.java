/*
 * Starts MessagePushService for the logged-in member, stopping any running instance first so that
 * it reconnects with the current credentials.
 */
package com.zennotec.android.widget.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;

/**
 * 消息推送注册：登录后为当前用户启动MQTT推送服务（服务器与后台同一主机，端口1883）。
 */
public class PartyPushService {

	public PartyPushService(Context context) throws UnsupportedEncodingException {
		Intent service = new Intent(context, MessagePushService.class);
		// Only the host of the base URL is kept; its scheme and port give way to tcp and 1883.
		service.putExtra("mqttServerUrl", "tcp://" + Uri.parse(MessageHelper.getBaseUrl()).getHost() + ":1883");
		service.putExtra("username", MessageHelper.getCurrentMemberId());
		// A null authcode becomes an empty string before URL encoding.
		service.putExtra("password", URLEncoder.encode(StringUtils.defaultString(MessageHelper.getMemcacheValue("authcode")), "UTF-8"));
		// 上一次登录的推送服务先停止
		context.stopService(service);
		context.startService(service);
	}
}
