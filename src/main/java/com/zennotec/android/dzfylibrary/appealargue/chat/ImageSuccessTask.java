/*
 * Finishes an image row on the UI thread. For IMAGE messages it removes the spinner and the
 * percentage label. Then, for any type, it asks the activity to refresh its adapter so the row is
 * rebuilt.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel.Type;

class ImageSuccessTask implements Runnable {

	final ImageSendCallback callback;
	private final ChatMsgModel model;
	private final ViewHolder holder;
	private final AppealArgueActivity activity;

	ImageSuccessTask(ImageSendCallback callback, ChatMsgModel model, ViewHolder holder,
			AppealArgueActivity activity) {
		this.callback = callback;
		this.model = model;
		this.holder = holder;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The type is read when the task runs on the UI thread, so the view type at that moment
		// decides whether the views are hidden.
		if (model.getMsgViewType() == Type.IMAGE) {
			holder.getProgressBar().setVisibility(View.GONE);
			holder.getTimeText().setVisibility(View.GONE);
		}
		activity.refreshAdapter();
	}
}
