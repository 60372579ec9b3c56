/*
 * Acts on a tap of a message's status icon. It shows progress and binds the holder for a JSON
 * refresh. If the message has no JSON handler, it then either asks the activity to convert a voice
 * message or resends the message.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 状态点击监听类
 *
 */
class StatusClickListener implements View.OnClickListener {
			
	private final ChatMsgModel chatMsg;
	private final ViewHolder holder;
	final ChatMsgAdapter adapter;
			
	StatusClickListener(ChatMsgAdapter adapter,ViewHolder holder,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.holder = holder;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		holder.progressBar.setVisibility(View.VISIBLE);
		holder.statusIcon.setVisibility(View.GONE);
		ChatSession.getInstance().bindJsonRefresh(adapter.activity, chatMsg, holder);
		if(null == chatMsg.getJsonHandler()){
			//状态为4时交由页面单独处理
			if (chatMsg.getStatus().intValue() == 4){
				adapter.activity.convertVoiceMessage(chatMsg);
			} else {
				ChatManager.getInstance().sendMessage(adapter.activity, chatMsg);		
			}
		}
	}
		
}
