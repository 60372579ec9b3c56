/*
 * Handles sends that are shown only by a spinner. Success posts HideStatusTask; failure posts
 * ShowStatusTask, which reveals the status icon. Both then detach the model's JSON handler, and
 * progress percentages are ignored.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class ProgressSendCallback implements ChatMsgCallback {

	final ChatSession session;
	private final AppealArgueActivity activity;
	private final ChatMsgModel model;
	private final ViewHolder holder;

	ProgressSendCallback(ChatSession session, AppealArgueActivity activity, ChatMsgModel model,
			ViewHolder holder) {
		this.session = session;// 固定ChatSession会话
		this.activity = activity;// 固定页面
		this.model = model;// 固定model
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		activity.runOnUiThread(new HideStatusTask(this, holder));
		// The handler is cleared after the task is posted; the task only touches the holder's
		// views.
		model.setJsonHandler(null);
	}

	@Override
	public void onFailure(int status, String message) {
		activity.runOnUiThread(new ShowStatusTask(this, holder));
		model.setJsonHandler(null);
	}

	@Override
	public void onProgress(int pct, String message) {
		// 不显示进度百分比
	}
}
