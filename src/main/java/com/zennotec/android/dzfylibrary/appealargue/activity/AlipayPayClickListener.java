/*
 * Dismisses its dialog first, then posts the id, jfjexx and ajmc values from a chat message's JSON
 * extra content to the /wsjf/androidCheckAlipay endpoint. A ResultTextHandler bound to the
 * activity handles the reply.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.utils.WidgetConstantUtils;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.dzfylibrary.appealargue.callback.ResultTextHandler;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class AlipayPayClickListener implements OnClickListener {

	final AppealArgueActivity activity;
	
	private final Dialog dialog;
	private final ChatMsgModel chatMsg;
	
	AlipayPayClickListener(AppealArgueActivity activity, Dialog dialog, ChatMsgModel chatMsg) {
		this.activity = activity;
		this.dialog = dialog;
		this.chatMsg = chatMsg;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first closes the dialog even when parsing the extra content below fails.
		dialog.dismiss();
		ResultTextHandler handler = new ResultTextHandler();
		handler.setActivity(activity);
		String url = WidgetConstantUtils.initBASE_URL()
				+ "/wsjf/androidCheckAlipay";
		JSONObject extra = JSONObject.parseObject(chatMsg.getExtraContent());
		RequestParams params = new RequestParams();
		// The server parameter names differ from the JSON keys: id goes out as wsjfid and jfjexx
		// as jfje.
		params.add("wsjfid", extra.getString("id"));
		params.add("jfje", extra.getString("jfjexx"));
		params.add("ajmc", extra.getString("ajmc"));
		AsyncHttpHelper.post(url, params, handler);
		
	}

}
