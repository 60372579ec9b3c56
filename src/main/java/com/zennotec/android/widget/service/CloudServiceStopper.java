/*
 * Restarts the push service for the current member by running the PartyPushService constructor,
 * and adds nothing else.
 */
package com.zennotec.android.widget.service;

import android.content.Context;

import java.io.UnsupportedEncodingException;

/**
 * 法官登录后的消息推送注册：停止上一次登录的推送服务，为当前用户重新启动。
 */
public class CloudServiceStopper extends PartyPushService {

	public CloudServiceStopper(Context context) throws UnsupportedEncodingException {
		super(context);
	}
}
