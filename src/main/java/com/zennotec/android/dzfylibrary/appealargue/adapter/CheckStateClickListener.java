/*
 * Handles a tap on a payment-related chat message. It shows the activity's loading indicator and
 * builds a PaymentHandler bound to the same activity and message. It then posts a check-state
 * request to the configured base URL plus a fixed path. The one form parameter is read from the
 * message's JSON extra content, and the handler receives the reply.
 */
package com.zennotec.android.dzfylibrary.appealargue.adapter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.callback.PaymentHandler;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

/**
 * 检测缴费事件监听类
 *
 */
class CheckStateClickListener implements View.OnClickListener {
	
	private final ChatMsgModel chatMsg;
	final ChatMsgAdapter adapter;
	
	CheckStateClickListener(ChatMsgAdapter adapter,ChatMsgModel chatMsg) {
		this.adapter = adapter;
		this.chatMsg = chatMsg;
	}
			
	@Override
	public void onClick(View v) {
		adapter.activity.showLoading();
		
		PaymentHandler paymentHandler = new PaymentHandler();
		paymentHandler.setActivity(adapter.activity);
		paymentHandler.setMessage(chatMsg);
		
		StringBuilder url = new StringBuilder(String.valueOf(WidgetConstantUtils.initBASE_URL()));
		url.append("/wsjf/checkstate");
		
		JSONObject jsonObject = JSONObject.parseObject(chatMsg.getExtraContent());
		RequestParams param = new RequestParams();
		param.add("", jsonObject.getString(""));
		
		AsyncHttpHelper.post(url.toString(), param, paymentHandler);
	}
		
}
