/*
 * Forwards only Message objects with what equal to 10 to ChatManager.handleMessages with their
 * data Bundle and ignores all other codes.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ChatMessageHandler extends Handler{
	final ChatManager manager ;
	
	ChatMessageHandler(ChatManager manager){
		this.manager = manager ;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 10){
			Bundle datas = msg.getData() ;
			manager.handleMessages(datas);
		}
	}

}
