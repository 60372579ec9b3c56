/*
 * Plays a voice message on tap, or fetches it first when its local file is missing. When the file
 * exists, the voice icon gets an incoming or outgoing animation according to message type. The
 * activity then plays the file and receives that animation.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatSession;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.io.File;

/**
 * 语音消息点击监听类
 *
 */
class VoicePlayClickListener implements View.OnClickListener {

	private final ChatMsgModel chatMsg;
	private final GroupMsgs groupMsg;
	private final ViewHolder holder;
	final ChatMsgAdapter adapter;
			
	VoicePlayClickListener(ChatMsgAdapter adapter,GroupMsgs groupMsg,ChatMsgModel chatMsg, ViewHolder holder) {
		this.adapter = adapter;
		this.groupMsg = groupMsg;
		this.chatMsg = chatMsg;
		this.holder = holder;
	}
			
	@Override
	public void onClick(View v) {
		File file = new File(groupMsg.getLocalContent());
		// A missing file binds the holder for the file transfer and downloads only when no file
		// handler is attached yet. The return keeps playback from running on a file that is not
		// there.
		if(null == file || !file.exists()){
			ChatSession.getInstance().bindFileSend(adapter.activity, chatMsg, holder);
			if(null == chatMsg.getFileHandler()){
				ChatManager.getInstance().downloadFile(adapter.activity, chatMsg);
			}
			return;
		}
		//接收语音消息
		if (chatMsg.getMsgType() == 0) {
			holder.voiceIcon.setImageResource(R.anim.voice_from_icon);
		//发送语音消息
		} else { 
			holder.voiceIcon.setImageResource(R.anim.voice_to_icon);
		}
		// The drawable is read back after setImageResource, so the activity receives the same
		// animation object the icon shows.
		AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceIcon.getDrawable();
		adapter.activity.playAudioFile(groupMsg.getLocalContent(),voiceAnimation);
		voiceAnimation.start();
	}
			
}
