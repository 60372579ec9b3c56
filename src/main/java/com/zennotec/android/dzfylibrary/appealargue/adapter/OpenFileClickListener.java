/*
 * Opens a local file from a chat row with the system's handler. When nothing exists at the stored
 * path, it shows a toast saying the file was deleted.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.library.android.widget.file.utils.WidgetFileUtils;
import com.library.android.widget.utils.WidgetDialogUtils;

import java.io.File;

/**
 * 文件打开事件监听类
 *
 */
class OpenFileClickListener implements View.OnClickListener {
	
	private final String filePath;
	final ChatMsgAdapter adapter;
	
    OpenFileClickListener(ChatMsgAdapter adapter,String filePath) {
		this.adapter = adapter;
		this.filePath = filePath;
	}
			
	@Override
	public void onClick(View v) {
		// Existence is tested on each tap, so a file removed after the row was drawn gets the
		// toast.
		File file = new File(this.filePath);
		if(null != file && file.exists()){
			WidgetFileUtils.openFile(adapter.activity, file);
		} else {
			WidgetDialogUtils.showToast(adapter.activity, "该文件已经删除，不能打开！");
		}
	}
		
}
