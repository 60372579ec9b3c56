/*
 * Turns pushed messages into notification work. Each hook builds the intent that a notification
 * should open, puts it into a second intent with the payload and a doWhat action, and hands that
 * to a new OpenChatPushHandler. That handler tells PushIntentHandler to skip a group whose chat
 * screen is in front.
 */
package com.zennotec.android.widget.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.dzfylibrary.appealargue.callback.GroupInfoHandler;
import com.zennotec.android.dzfylibrary.appealargue.entity.CaseInfo;
import com.zennotec.android.dzfylibrary.appealargue.entity.MessageBundle;
import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;
import com.zennotec.android.dzfylibrary.appealargue.entity.ReferenceItem;
import com.zennotec.android.dzfylibrary.appealargue.mqtt.MqttService;
import com.zennotec.android.dzfylibrary.appealargue.mqtt.PushIntentHandler;

import java.util.ArrayList;

/**
 * 应用的推送服务：收到的诉辩消息入库并通知（所在群的聊天页已打开时转交该页），立案审查结果通知。
 */
public class MessagePushService extends MqttService {

	@Override
	protected void onSsbMessage(ArrayList<PushMessage> ssbMessageList, MessageBundle ssbPushMessage) {
		CaseInfo caseInfo = ssbPushMessage.getSsbZtMessage();
		Intent ssbIntent = new Intent();
		// A login type of judge opens the judge screen; every other value, null included, opens
		// the party screen.
		ssbIntent.setClassName(this, "judge".equals(MessageHelper.getLoginType())
				? "com.zennotec.android.judge.appealargue.activity.AppealArgueJudgeActivity"
				: "com.zennotec.android.party.appealargue.activity.AppealArguePartyActivity");
		// isGroupIgnored looks for this extra to tell that the front screen was opened with a
		// groupId to match.
		ssbIntent.putExtra("intentSource", "Notification");
		ssbIntent.putExtra("caseId", caseInfo.getCajbh());
		ssbIntent.putExtra("groupId", caseInfo.getCbh());
		ssbIntent.putExtra("topicDesc", caseInfo.getCcontent());
		ssbIntent.putExtra("topicTitle", caseInfo.getCtitle());
		ssbIntent.putExtra("caseName", caseInfo.getCajMc());
		ssbIntent.putExtra("caseNum", caseInfo.getCajAh());
		ssbIntent.putExtra("membersUrl", caseInfo.getCyUrl());
		ssbIntent.putExtra("membersObj", GroupInfoHandler.toMembersJson(ssbPushMessage.getAjCyrMessageList()));

		Intent intent = new Intent();
		intent.putExtra("doWhat", "notifySSB");
		intent.putExtra("ssbMessages", ssbMessageList);
		intent.putExtra("pushedMessage", ssbPushMessage);
		intent.putExtra("ssbIntent", ssbIntent);
		// No reference is kept, so acting on the intent is left to the PushIntentHandler
		// constructor.
		new OpenChatPushHandler(intent, this);
	}

	@Override
	protected void onLasqMessage(ReferenceItem lasqMessage) {
		Intent lasqIntent = new Intent();
		lasqIntent.setClassName(this, "com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity");
		// This intent has no intentSource, so a web screen opened from it never makes
		// isGroupIgnored skip a group.
		lasqIntent.putExtra("url", lasqMessage.getUrl());

		Intent intent = new Intent();
		intent.putExtra("doWhat", "notifyWSLASH");
		intent.putExtra("lasqMessage", lasqMessage);
		intent.putExtra("lasqIntent", lasqIntent);
		new OpenChatPushHandler(intent, this);
	}

	/**
	 * 群的聊天页在前台时，该群消息不在此入库提醒，而是广播给聊天页，由它入库并刷新。
	 */
	static class OpenChatPushHandler extends PushIntentHandler {

		OpenChatPushHandler(Intent intent, Context context) {
			super(intent, context, new GroupInfoHandler());
		}

		@Override
		protected Boolean isGroupIgnored(String groupId) {
			Activity current = BasicActivityStackManager.getCurrentActivity();
			// This is true only when the front activity exists, is not finishing, carries
			// intentSource and shows this group. For example, with group A open, A's pushes are
			// skipped and B's are not. groupId is dereferenced here, so it must not be null.
			return current != null && !current.isFinishing() && current.getIntent().hasExtra("intentSource")
					&& groupId.equals(current.getIntent().getStringExtra("groupId"));
		}
	}
}
