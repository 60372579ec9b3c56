/*
 * Runs on the UI thread after a successful send and removes both the spinner and the status icon
 * from the layout with GONE, the counterpart of ShowStatusTask.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class HideStatusTask implements Runnable {

	final ProgressSendCallback callback;
	private final ViewHolder holder;

	HideStatusTask(ProgressSendCallback callback, ViewHolder holder) {
		this.callback = callback;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.getProgressBar().setVisibility(View.GONE);
		holder.getStatusIcon().setVisibility(View.GONE);
	}
}
