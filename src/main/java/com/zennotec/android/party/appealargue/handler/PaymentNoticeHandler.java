/*
 * Turns the pending litigation fee list for a group chat into system messages sent through
 * AppealArgueActivity, using the activity, group and case set before the response arrives. An
 * empty list yields one notice; otherwise each fee becomes one message.
 */
package com.zennotec.android.party.appealargue.handler;

import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Type;

import org.apache.http.Header;

public class PaymentNoticeHandler extends AsyncHttpResponseJsonHandler {
	private AppealArgueActivity activity;
	private String groupId;
	private String caseId;

	public void setActivity(AppealArgueActivity activity) {
		this.activity = activity;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	@Override
	public void onAsyncFailure(int statusCode, Header[] headers,
			JSONObject response, Throwable e) {
		
		// A network failure hides the loading indicator and shows a long toast.
		this.activity.hideLoading();
		Toast.makeText(this.activity, "网络异常，请稍后再试。",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onAsyncSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		
		JSONObject oResult = (JSONObject) response.get("data");
		
		if (oResult == null) {
			return;
		}
		
		// The list sits at response.data.data.data; a missing outer data object or a missing list
		// ends the call with no message.
		JSONObject jsonData = (JSONObject)((JSONObject) response.get("data")).get("data");
		JSONArray data = jsonData.getJSONArray("data");

		if (data == null) {
			return;
		}

		if (data.size() == 0) {
			GroupMsgs messageTxt = ChatManager.getInstance().newTextMessage();
			
			messageTxt.setGroupId(groupId);
			messageTxt.setCaseId(caseId);
			messageTxt.setLocalContent("暂无待交费信息");
			messageTxt.setType(Type.SYSTEM.toString());

			activity.sendGroupMessage(messageTxt);

		} else {
			for (int i = 0; i < data.size(); i++) {
				JSONObject meetingObj = data.getJSONObject(i);
				GroupMsgs meetingMsg = ChatManager.getInstance().newTextMessage();

				meetingMsg.setGroupId(groupId);
				meetingMsg.setCaseId(caseId);
				// The text shows the fee type jflx, the amount jfjexx in yuan and the deadline
				// jzrq.
				meetingMsg.setLocalContent("您有一笔待交诉讼费：" + meetingObj.getString("jflx")
						+ "(" + meetingObj.getString("jfjexx") + "元）" + "，截止日期："
						+ meetingObj.getString("jzrq") + "，点击交费。");
				
				// systemType 0 and systemStatus 0 are written into the parsed item itself, and the
				// whole item, server fields included, is serialized as extra content; the meeting
				// and signing handlers use 2 and 1.
				meetingObj.put("systemType", "0");
				meetingObj.put("systemStatus", "0");

				meetingMsg.setExtraContent(JSONObject.toJSONString(meetingObj));
				meetingMsg.setType(Type.SYSTEM.toString());

				activity.sendGroupMessage(meetingMsg);
			}
		}
	}
}
