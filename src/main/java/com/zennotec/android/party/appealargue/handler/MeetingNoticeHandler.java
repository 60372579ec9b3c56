/*
 * Turns the meeting list response for a group chat into system messages sent through
 * AppealArgueActivity. The setters should all be called before the response arrives: the success
 * path uses all four fields and the failure path uses the activity. An empty list yields one
 * notice. Otherwise each meeting becomes one message whose extra content carries systemType 2 and
 * the meetingId.
 */
package com.zennotec.android.party.appealargue.handler;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.chat.ChatManager;
import com.zennotec.android.dzfylibrary.appealargue.db.GroupMsgs;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.Header;

public class MeetingNoticeHandler extends AsyncHttpResponseJsonHandler {
	private AppealArgueActivity activity;
	private String groupId;
	private String caseId;
	private String meetingName;
	
	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
	}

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
		
		// On failure the loading indicator is hidden and a long toast reports a network error.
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
		
		// The list sits at response.data.data.meetingList; a missing outer data object or a
		// missing list ends the call with no message.
		JSONArray data = ((JSONObject) ((JSONObject) response.get("data")).get("data")).getJSONArray("meetingList");

		if (data == null) {
			return;
		}

		if (data.size() == 0) {
			GroupMsgs messageTxt = ChatManager.getInstance().newTextMessage();
			
			messageTxt.setGroupId(groupId);
			messageTxt.setCaseId(caseId);
			messageTxt.setLocalContent("暂无可参加的云会议。");
			messageTxt.setType(Type.SYSTEM.toString());

			activity.sendGroupMessage(messageTxt);

		} else {
			for (int i = 0; i < data.size(); i++) {
				JSONObject meetingObj = data.getJSONObject(i);
				GroupMsgs meetingMsg = ChatManager.getInstance().newTextMessage();

				meetingMsg.setGroupId(groupId);
				meetingMsg.setCaseId(caseId);
				// The text combines meetingName with the start and end time from
				// formatMeetingTime.
				meetingMsg.setLocalContent("您的云会议：" + this.meetingName + "，将于" + formatMeetingTime(meetingObj.getString("startTime"), meetingObj.getString("endTime")) + "进行，点击进入。");
				
				// The extra content is a new JSON object rather than the server item: systemType
				// 2, systemStatus 0 and the meetingId.
				JSONObject temp = new JSONObject();
				temp.put("systemType", "2");
				temp.put("systemStatus", "0");
				temp.put("meetingId", meetingObj.getString("meetingId"));
				meetingMsg.setExtraContent(JSONObject.toJSONString(temp));
				meetingMsg.setType(Type.SYSTEM.toString());

				activity.sendGroupMessage(meetingMsg);
			}
		}
	}
	
	/**
	 * Formats the start as month 月 day 日 hour:minute from the Date fields in the default time
	 * zone, then appends " - " and the end string exactly as received.
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatMeetingTime(String startDateStr, String endDateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		
		Date startDate = null;
		
		try {
			startDate = sdf.parse(startDateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// getMonth is zero-based, so one is added. The hour is not padded but the minute is, so
		// hours 9 and minutes 5 print as 9:05.
		String month = String.valueOf(startDate.getMonth() + 1) + "月";
		String day = String.valueOf(startDate.getDate()) + "日";
		String hour = String.valueOf(startDate.getHours()) + ":";
		String minite = String.valueOf(startDate.getMinutes());
		
		if (minite.length() == 1) {
			minite = "0" + minite;
		}
		
		String result = month + day + hour + minite;
		
		result += " - " + endDateStr;
		
		return result;
	}
}
