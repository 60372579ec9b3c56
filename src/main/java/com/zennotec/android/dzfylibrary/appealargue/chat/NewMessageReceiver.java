/*
 * Takes the serialized message list from a broadcast and copies it into a Bundle on a Message
 * whose what is 10. It then hands that Message to the manager's handler with a 200 ms delay.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;

/**
 * 接收新消息的广播
 * 
 */
class NewMessageReceiver extends BroadcastReceiver {

	final ChatManager manager;

	NewMessageReceiver(ChatManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Stops an ordered broadcast from reaching lower-priority receivers.
		abortBroadcast();
		// 收到消息
		ArrayList mobileMessages = (ArrayList) intent
				.getSerializableExtra("mobileMessages");
		Bundle bundle = new Bundle();
		bundle.putSerializable("mobileMessages", mobileMessages);
		Message message = new Message();
		message.what = 10;
		message.setData(bundle);
		// 延迟处理消息
		manager.handler.sendMessageDelayed(message, 200l);
	}
}
