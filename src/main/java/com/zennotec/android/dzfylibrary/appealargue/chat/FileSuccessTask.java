/*
 * Posted by FileSendCallback.onSuccess. It hides the row's progress bar and then asks the activity
 * to refresh its adapter, so the finished file message is redrawn from its model.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class FileSuccessTask implements Runnable {

	final FileSendCallback callback;
	private final ViewHolder holder;
	private final AppealArgueActivity activity;

	FileSuccessTask(FileSendCallback callback, ViewHolder holder, AppealArgueActivity activity) {
		this.callback = callback;
		this.holder = holder;
		this.activity = activity;
	}

	@Override
	public void run() {
		holder.getProgressBar().setVisibility(View.INVISIBLE);
		activity.refreshAdapter();
	}
}
