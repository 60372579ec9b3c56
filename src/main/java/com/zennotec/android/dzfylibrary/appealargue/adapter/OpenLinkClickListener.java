/*
 * Handles a tap on a link message. It reads an operation value from the message's JSON extra
 * content and stores it in MessageHelper's memory cache under a fixed key. It then passes a URL
 * built from the base URL to the activity's onVoiceRecordCancel.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 打开远程链接点击事件监听类
 *
 */
class OpenLinkClickListener implements View.OnClickListener {
		
	private final ChatMsgModel chatMsg;
	final ChatMsgAdapter adapter;
			
	OpenLinkClickListener(ChatMsgAdapter adapter,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) { 
		JSONObject object = JSONObject.parseObject(chatMsg.getExtraContent());
		String operation = object.getString("");
		
		// The value is cached before the activity is called, so it is already in place when
		// onVoiceRecordCancel runs.
		MessageHelper.putMemcache(adapter.activity, "", operation);
		
		StringBuilder url = new StringBuilder(String.valueOf(WidgetConstantUtils.initBASE_URL()));
		url.append("");
		adapter.activity.onVoiceRecordCancel(url.toString());
		
	}
				
}
