/*
 * Converts a recording to MP3 on a background thread and, on success, updates the message's group
 * record, saves it, sends the message and deletes the raw recording. The single argument map must
 * carry rawPath, mp3Path and chatMsg. The same map is returned with a Boolean under result, and
 * onPostExecute reads everything from it on the UI thread.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.os.AsyncTask;

import com.zennotec.android.dzfylibrary.appealargue.chat.ChatDbUtils;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.image.PhotoHelper;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

import java.io.File;
import java.util.Map;

/**
 * 将录音转为mp3，之后发送
 */
class AudioConvertTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>>{
	
	final AppealArgueActivity activity;
	
	AudioConvertTask(AppealArgueActivity activity) {
		this.activity = activity;
	}

	/**
	 * 转换音频格式
	 */
	@Override
	protected Map<String, Object> doInBackground(
			Map<String, Object>... params) {
		Map<String, Object> result = params[0];
		boolean b = PhotoHelper.encodeMp3(result.get("rawPath").toString(), result.get("mp3Path").toString());
		result.put("result", b);
		return result;
	}
	
	@Override
	protected void onPostExecute(Map<String, Object> result) {
		super.onPostExecute(result);
		boolean b = (Boolean) result.get("result");
		if(b){
			ChatMsgModel chatMsg = (ChatMsgModel) result.get("chatMsg");
			// Status 5 is stored through ChatDbUtils before the message is sent; when conversion
			// fails nothing is changed and the raw file is kept.
			chatMsg.getGroupMsgs().setStatus(5);
			ChatDbUtils.updateGroupMsg(chatMsg.getGroupMsgs());
			ChatManager.getInstance().sendMessage(activity, chatMsg);
			File file = new File(result.get("rawPath").toString());
			if(file.exists()){
				file.delete();
			}
		}
	}
}
