/*
 * Rebuilds the appeal HTTP client through the PartyMessageService constructor and adds nothing
 * else.
 */
package com.zennotec.android.widget.service;

import android.content.Context;

/**
 * 法官登录后的消息模块初始化。
 */
public class CloudPushService extends PartyMessageService {

	public CloudPushService(Context context) {
		super(context);
	}
}
