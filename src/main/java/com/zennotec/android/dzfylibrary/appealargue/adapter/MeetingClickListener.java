/*
 * Enters a meeting from a meeting message. It prepares a MeetingEntryHandler bound to the activity
 * and message, picks the server base URL by login type, and posts the meeting id read from the
 * message's JSON extra content. The handler receives the response.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.callback.MeetingEntryHandler;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 会议点击事件监听类
 *
 */
class MeetingClickListener implements View.OnClickListener {

	private final ChatMsgModel chatMsg;
	final ChatMsgAdapter adapter;
		
	MeetingClickListener(ChatMsgAdapter adapter,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		MeetingEntryHandler meetingEntryHandler = new MeetingEntryHandler();
		meetingEntryHandler.setActivity(adapter.activity);
		meetingEntryHandler.setMessage(chatMsg);
		
		StringBuilder url = null;
		//judge 模式使用备用服务器地址
		if("judge".equals(MessageHelper.getLoginType())) {
			url = new StringBuilder(String.valueOf(WidgetConstantUtils.initBASE_BACKUP_URL()));
			url.append("");
		} else {
			url = new StringBuilder(String.valueOf(WidgetConstantUtils.initBASE_URL()));
			url.append("");
		}
		
		JSONObject jsonObject = JSONObject.parseObject(chatMsg.getExtraContent());
		RequestParams param = new RequestParams();
		// fastjson's getString returns null when "meetingId" is absent from the extra content, and
		// that null is what gets added here.
		param.add("meetingId", jsonObject.getString("meetingId"));
		
		AsyncHttpHelper.post(url.toString(), param, meetingEntryHandler);
	}
			
}
