/*
 * Turns the list of documents awaiting signature for a group chat into system messages sent
 * through AppealArgueActivity, using the activity, group and case set before the response arrives.
 * An empty list yields one notice; otherwise each document becomes one message.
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

public class SignReceiptHandler extends AsyncHttpResponseJsonHandler {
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
		
		// The list sits at response.data.data.dataList; a missing outer data object or a missing
		// list ends the call with no message.
		JSONObject jsonData = (JSONObject)((JSONObject) response.get("data")).get("data");
		JSONArray data = jsonData.getJSONArray("dataList");

		if (data == null) {
			return;
		}

		if (data.size() == 0) {
			GroupMsgs messageTxt = ChatManager.getInstance().newTextMessage();
			
			messageTxt.setGroupId(groupId);
			messageTxt.setCaseId(caseId);
			messageTxt.setLocalContent("暂无待签收信息");
			messageTxt.setType(Type.SYSTEM.toString());

			activity.sendGroupMessage(messageTxt);

		} else {
			for (int i = 0; i < data.size(); i++) {
				JSONObject signObj = data.getJSONObject(i);
				GroupMsgs signMsg = ChatManager.getInstance().newTextMessage();

				signMsg.setGroupId(groupId);
				signMsg.setCaseId(caseId);
				// The text names the document from its CWritName field.
				signMsg.setLocalContent("您有一封待签收文书：" + signObj.getString("CWritName")
						+ "，点击签收。");
				
				// The item itself gains systemType 1 and systemStatus 0 and is serialized whole as
				// extra content, so every server field goes along with the message.
				signObj.put("systemType", "1");
				signObj.put("systemStatus", "0");

				signMsg.setExtraContent(JSONObject.toJSONString(signObj));
				signMsg.setType(Type.SYSTEM.toString());

				activity.sendGroupMessage(signMsg);
			}
		}
	}
}
