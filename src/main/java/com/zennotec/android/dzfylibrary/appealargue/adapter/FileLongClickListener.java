/*
 * Decides on each long press of a file message whether the press goes on to default handling,
 * based on whether the message's local file exists.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;

import java.io.File;

/**
 * 文件长按事件监听
 */
class FileLongClickListener implements View.OnLongClickListener{

    private final GroupMsgs groupMsg;
    final ChatMsgAdapter adapter;

    FileLongClickListener(ChatMsgAdapter adapter,GroupMsgs groupMsg){
        this.adapter = adapter;
        this.groupMsg = groupMsg;
    }

	@Override
	public boolean onLongClick(View v) {
        //判断文件是否存在
        File file = new File(groupMsg.getLocalContent());
        // Returning false lets Android carry on, for example to build the context menu. Returning
        // true when the file is missing consumes the press, so nothing further follows.
        if(null != file && file.exists()){
            return false;
        }
		return true;
	}
	
}
