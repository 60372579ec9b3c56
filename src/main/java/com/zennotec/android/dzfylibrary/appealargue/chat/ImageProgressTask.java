/*
 * Writes one upload percentage into the row's time text, for example "37%". The value is fixed
 * when ImageSendCallback builds the task and posts it to the UI thread.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class ImageProgressTask implements Runnable {

	final ImageSendCallback callback;
	private final ViewHolder holder;
	private final int pct;

	ImageProgressTask(ImageSendCallback callback, ViewHolder holder, int pct) {
		this.callback = callback;
		this.holder = holder;
		this.pct = pct;
	}

	@Override
	public void run() {
		holder.getTimeText().setText(pct + "%");
	}
}
