/*
 * Drives the row prepared by bindJsonProgress. Progress posts the percentage text. Success
 * detaches the JSON handler and hides the spinner and label. Failure detaches the handler, shows
 * the status icon and shows a toast. Every view change goes through runOnUiThread, because these
 * methods are called from the JSON handler's callbacks.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class JsonSendCallback implements ChatMsgCallback {

	final ChatSession session;
	private final ChatMsgModel model;
	private final AppealArgueActivity activity;
	private final ViewHolder holder;

	JsonSendCallback(ChatSession session, ChatMsgModel model, AppealArgueActivity activity,
			ViewHolder holder) {
		this.session = session;// 固定ChatSession会话
		this.model = model;// 固定model
		this.activity = activity;// 固定页面
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		model.setJsonHandler(null);
		activity.runOnUiThread(new JsonSuccessTask(this, holder));
	}

	@Override
	public void onFailure(int status, String message) {
		model.setJsonHandler(null);
		activity.runOnUiThread(new JsonFailureTask(this, holder, activity));
	}

	@Override
	public void onProgress(int pct, String message) {
		// Posts one task per report; runOnUiThread queues the tasks, so the text follows the
		// reports in the order they arrive.
		activity.runOnUiThread(new JsonProgressTask(this, holder, pct));
	}
}
