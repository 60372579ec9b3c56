/*
 * Writes one percentage, fixed when the task is built, into the row's time text; JsonSendCallback
 * posts one such task to the UI thread for each progress report.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class JsonProgressTask implements Runnable {

	final JsonSendCallback callback;
	private final ViewHolder holder;
	private final int pct;

	JsonProgressTask(JsonSendCallback callback, ViewHolder holder, int pct) {
		this.callback = callback;
		this.holder = holder;
		this.pct = pct;
	}

	@Override
	public void run() {
		holder.getTimeText().setText(pct + "%");
	}
}
