/*
 * Reacts to a tap on an attachment message by putting the row into its progress state, binding the
 * row to the message's send, and starting a send through ChatManager.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 附件消息点击事件监听类
 *
 */
class DownloadClickListener implements View.OnClickListener {

	final ChatMsgAdapter adapter;
	private final ViewHolder holder;
	private final ChatMsgModel chatMsg;
		
	DownloadClickListener(ChatMsgAdapter adapter,ViewHolder holder,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.holder = holder;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		holder.progressBar.setVisibility(View.VISIBLE);
		holder.statusIcon.setVisibility(View.GONE);
		// The holder is bound before any send starts, so the send begun below already has this row
		// attached.
		ChatSession.getInstance().bindMessageSend(adapter.activity,chatMsg, holder);
		// A send only starts when the message has no JSON handler yet; otherwise only the binding
		// above is renewed.
		if(null == chatMsg.getJsonHandler()){
			ChatManager.getInstance().sendMessage(adapter.activity, chatMsg);		
		}
	}
		
}
