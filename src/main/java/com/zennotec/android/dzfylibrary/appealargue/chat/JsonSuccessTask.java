/*
 * Clears the in-progress look of a sent JSON message on the UI thread by removing the spinner and
 * the percentage label with GONE; the status icon stays hidden, as set at bind time.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class JsonSuccessTask implements Runnable {

	final JsonSendCallback callback;
	private final ViewHolder holder;

	JsonSuccessTask(JsonSendCallback callback, ViewHolder holder) {
		this.callback = callback;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.getProgressBar().setVisibility(View.GONE);
		holder.getTimeText().setVisibility(View.GONE);
	}
}
