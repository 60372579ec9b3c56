/*
 * Links one image message's network events to its row. Success detaches the file handler and posts
 * ImageSuccessTask. Progress posts the percentage into the time text. Failure does nothing, so the
 * spinner and label set up by bindImageProgress stay as they are.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Type;

class ImageSendCallback implements ChatMsgCallback {

	final ChatSession session;
	private final ChatMsgModel model;
	private final AppealArgueActivity activity;
	private final ViewHolder holder;

	ImageSendCallback(ChatSession session, ChatMsgModel model, AppealArgueActivity activity,
			ViewHolder holder) {
		this.session = session;// 固定ChatSession会话
		this.model = model;// 固定model
		this.activity = activity;// 固定页面
		this.holder = holder;
	}

	@Override
	public void onSuccess() {
		model.setFileHandler(null);
		activity.runOnUiThread(new ImageSuccessTask(this, model, holder, activity));
	}

	@Override
	public void onFailure(int status, String message) {
		// 不做任何动作
	}

	@Override
	public void onProgress(int pct, String message) {
		model.setFileHandler(null);
		// Percentages are drawn only while the model has the IMAGE view type; for other types no
		// UI task is posted.
		if (model.getMsgViewType() == Type.IMAGE) {
			activity.runOnUiThread(new ImageProgressTask(this, holder, pct));
		}
	}
}
