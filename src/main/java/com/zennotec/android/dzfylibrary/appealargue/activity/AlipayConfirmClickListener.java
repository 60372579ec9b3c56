/*
 * Handles the confirm button of a dialog tied to a chat message. It reads fields from the
 * message's JSON extra content and posts them to the /wsjf/androidCheckAlipay endpoint on the base
 * URL. A ResultTextHandler bound to the activity handles the reply, and then the dialog is
 * dismissed.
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

class AlipayConfirmClickListener implements OnClickListener {

	final AppealArgueActivity activity;
	
	private final ChatMsgModel chatMsg;
	private final Dialog dialog;
	AlipayConfirmClickListener(AppealArgueActivity activity, ChatMsgModel chatMsg, Dialog dialog) {
		this.activity = activity;
		this.chatMsg = chatMsg;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		final ResultTextHandler handler = new ResultTextHandler();
		handler.setActivity(activity);
		String url = WidgetConstantUtils.initBASE_URL()
				+ "/wsjf/androidCheckAlipay";
		// getExtraContent must hold a JSON object with the keys id, jfjexx and ajmc, whose values
		// are sent as wsjfid, jfje and ajmc.
		JSONObject extra = JSONObject.parseObject(chatMsg.getExtraContent());
		RequestParams params = new RequestParams();
		params.add("wsjfid", extra.getString("id"));
		params.add("jfje", extra.getString("jfjexx"));
		params.add("ajmc", extra.getString("ajmc"));
		AsyncHttpHelper.post(url, params, handler);
		// Dismissal comes after the post is queued, so if parsing the extra content throws, the
		// dialog stays open.
		dialog.dismiss();
	}

}
