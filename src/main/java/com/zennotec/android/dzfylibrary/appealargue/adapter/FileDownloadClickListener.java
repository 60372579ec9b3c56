/*
 * Opens a chat file attachment on tap, or downloads it first when no file exists at the given
 * local path. On the download path, ChatSession binds the row's holder to the file transfer before
 * ChatManager starts the download. An existing file is handed to WidgetFileUtils.openFile with the
 * adapter's activity.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.library.android.widget.file.utils.WidgetFileUtils;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.io.File;

/**
 * 文件下载点击事件监听类
 *
 */
class FileDownloadClickListener implements View.OnClickListener {

	private final ChatMsgModel chatMsg;
	private final ViewHolder holder;
	private final String filePath;
	final ChatMsgAdapter adapter;
			
	FileDownloadClickListener(ChatMsgAdapter adapter,String filePath, ChatMsgModel chatMsg, ViewHolder holder) {
		this.adapter = adapter;
		this.filePath = filePath;
		this.chatMsg = chatMsg;
		this.holder = holder;
	}
			
	@Override
	public void onClick(View v) {
		File file = new File(filePath);
		// Only existence is checked, so an empty or partly written file at the path is still
		// opened rather than fetched again.
		if(null == file || !file.exists()){
			ChatSession.getInstance().bindFileTransfer(adapter.activity, chatMsg, holder);
			ChatManager.getInstance().downloadFile(adapter.activity, chatMsg);
		} else {
			//通过系统程序打开相关附件
			WidgetFileUtils.openFile(adapter.activity, file);
		}
	}
		
}
