/*
 * Retries sending a message. It switches the row to its progress state and binds the holder to the
 * message's JSON progress in ChatSession. ChatManager starts a send only when the message has no
 * JSON handler.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 消息重发监听事件类
 *
 */
class RetryClickListener implements View.OnClickListener {

	private final ChatMsgModel chatMsg;
	private final ViewHolder holder;
	final ChatMsgAdapter adapter;
			
	RetryClickListener(ChatMsgAdapter adapter,ViewHolder holder,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.holder = holder;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		holder.progressBar.setVisibility(View.VISIBLE);
		holder.statusIcon.setVisibility(View.GONE);
		// Binding comes before the send, so the holder is attached by the time the send begins.
		ChatSession.getInstance().bindJsonProgress(adapter.activity, chatMsg, holder);
		if(null == chatMsg.getJsonHandler()){
			ChatManager.getInstance().sendMessage(adapter.activity, chatMsg);		
		}
		
	}
		
}
