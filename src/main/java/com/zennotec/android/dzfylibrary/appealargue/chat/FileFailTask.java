/*
 * Runs on the UI thread after a failed file send and hides the row's progress bar with INVISIBLE,
 * so the bar keeps its layout space.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class FileFailTask implements Runnable {

	final FileSendCallback callback;
	private final ViewHolder holder;

	FileFailTask(FileSendCallback callback, ViewHolder holder) {
		this.callback = callback;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.getProgressBar().setVisibility(View.INVISIBLE);
	}
}
