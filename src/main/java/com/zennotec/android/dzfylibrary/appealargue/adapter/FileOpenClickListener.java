/*
 * Handles a tap on a file message by checking the stored local path. If no file is there, the
 * row's holder is bound to the file transfer in ChatSession and ChatManager downloads the file. If
 * the file exists, it is opened with the system's handler through WidgetFileUtils.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.library.android.widget.file.utils.WidgetFileUtils;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.io.File;

/**
 * 文件打开点击监听类
 *
 */
class FileOpenClickListener implements View.OnClickListener {

	private final ChatMsgModel chatMsg;
	private final String filePath;
	private final ViewHolder holder;
	final ChatMsgAdapter adapter;
	
	FileOpenClickListener(ChatMsgAdapter adapter,String filePath, ChatMsgModel chatMsg, ViewHolder holder) {
		this.adapter = adapter;
		this.filePath = filePath;
		this.chatMsg = chatMsg;
		this.holder = holder;
	}
			
	@Override
	public void onClick(View v) {
		File file = new File(filePath);
		// The path is checked on every tap, so a file deleted after the row was drawn is
		// downloaded again instead of opened.
		if(null == file || !file.exists()){
			ChatSession.getInstance().bindFileTransfer(adapter.activity, chatMsg, holder);
			ChatManager.getInstance().downloadFile(adapter.activity, chatMsg);
		} else {
			//通过系统程序打开相关附件
			WidgetFileUtils.openFile(adapter.activity, file);
		}
	}
		
}
