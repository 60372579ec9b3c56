/*
 * Resends a chat message on tap. The row shows its progress bar in place of the status icon, and
 * ChatManager sends the message unless it already has a JSON handler.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 重新发送监听事件类
 *
 */
class ResendClickListener implements View.OnClickListener {
	
	final ChatMsgAdapter adapter;
	private final ViewHolder holder;
	private final ChatMsgModel chatMsg;
	
	ResendClickListener(ChatMsgAdapter adapter,ViewHolder holder,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.holder = holder;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		holder.progressBar.setVisibility(View.VISIBLE);
		holder.statusIcon.setVisibility(View.GONE);
		// Unlike the retry and status listeners, no ChatSession binding is made here before
		// sending.
		if(null == chatMsg.getJsonHandler()){
			ChatManager.getInstance().sendMessage(adapter.activity, chatMsg);		
		}
	}
		
}
