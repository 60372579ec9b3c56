/*
 * Marks a failed send on the UI thread by removing the spinner and showing the status icon; it is
 * the reverse of HideStatusTask for the icon.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class ShowStatusTask implements Runnable {

	final ProgressSendCallback callback;
	private final ViewHolder holder;

	ShowStatusTask(ProgressSendCallback callback, ViewHolder holder) {
		this.callback = callback;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.getProgressBar().setVisibility(View.GONE);
		holder.getStatusIcon().setVisibility(View.VISIBLE);
	}
}
