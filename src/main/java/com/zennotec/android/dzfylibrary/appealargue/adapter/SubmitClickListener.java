/*
 * Submits a sign action for a message. It shows the activity's loading indicator and prepares a
 * MessageSignHandler bound to the activity and message. It then posts one parameter, read from the
 * message's JSON extra content, to a URL built on the base URL.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.callback.MessageSignHandler;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 提交事件监听类
 *
 */
class SubmitClickListener implements View.OnClickListener {
	
	final ChatMsgAdapter adapter;
	private final ChatMsgModel chatMsg;
	
    SubmitClickListener(ChatMsgAdapter adapter,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		// Loading is shown before the request is built, so it is already visible while the post is
		// pending.
		adapter.activity.showLoading();
		
		MessageSignHandler messageSignHandler = new MessageSignHandler();
		messageSignHandler.setActivity(adapter.activity);
		messageSignHandler.setMessage(chatMsg);
		
		StringBuilder url = new StringBuilder(String.valueOf(WidgetConstantUtils.initBASE_URL()));
		url.append("");
		
		JSONObject jsonObject = JSONObject.parseObject(chatMsg.getExtraContent());
		RequestParams param = new RequestParams();
		param.add("", jsonObject.getString(""));
		AsyncHttpHelper.post(url.toString(), param, messageSignHandler);
	}
		
}
