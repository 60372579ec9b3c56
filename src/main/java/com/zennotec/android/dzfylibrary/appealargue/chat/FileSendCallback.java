/*
 * Receives the end of a file transfer for one message. On both success and failure it first
 * detaches the model's file handler. It then posts a UI task that hides the progress bar, and on
 * success that task also refreshes the activity's adapter. Progress reports are ignored.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class FileSendCallback implements ChatMsgCallback {

	final ChatSession session;
	private final ChatMsgModel model;
	private final AppealArgueActivity activity;
	private final ViewHolder holder;

	FileSendCallback(ChatSession session, ChatMsgModel model, AppealArgueActivity activity,
			ViewHolder holder) {
		this.session = session;
		this.model = model;
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		// The handler is cleared before posting, so the model no longer refers to the finished
		// transfer when the UI task runs.
		model.setFileHandler(null);
		activity.runOnUiThread(new FileSuccessTask(this, holder, activity));
	}

	@Override
	public void onFailure(int status, String message) {
		model.setFileHandler(null);
		activity.runOnUiThread(new FileFailTask(this, holder));
	}

	@Override
	public void onProgress(int pct, String message) {
		// 屏蔽进度显示
	}
}
