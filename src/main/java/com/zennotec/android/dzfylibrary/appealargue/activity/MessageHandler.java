/*
 * Handles pushed messages that MobileMessageReceiver posts with what 10 and ignores every other
 * code. It reloads the total amount for each pushed message of type 10, so two such messages
 * trigger two reloads. It then passes the bundle to ChatManager and refreshes and scrolls the
 * activity's list.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;

import java.util.ArrayList;

class MessageHandler extends Handler{

	final AppealArgueActivity activity;
	
	MessageHandler(AppealArgueActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 处理收到的消息
	 */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10){
			Bundle bundle = msg.getData();
			// The bundle must carry a mobileMessages list, since the loop below reads it without a
			// null check.
			ArrayList<PushMessage> mobileMessages = (ArrayList<PushMessage>) bundle
					.getSerializable("mobileMessages");
			for (PushMessage r : mobileMessages) {
				if (r.getType().intValue() == 10) {
					activity.loadTotalAmount();
				}
			}
			// 处理消息
			ChatManager.getInstance().handleMessages(bundle);
			activity.refreshAdapter();
			activity.scrollToBottom();
		}
	}

}
