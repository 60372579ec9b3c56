/*
 * UI-thread task posted after a message request fails. It hides the row's sending progress bar and
 * shows its status icon in the bar's place.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder2;

class ShowResultRunnable implements Runnable {
	final UiChatCallback owner;

	private final ViewHolder2 view;

	ShowResultRunnable(UiChatCallback mUiChatCallback, final ViewHolder2 viewHolder) {
		this.owner = mUiChatCallback;
		view = viewHolder;
	}

	@Override
	public void run() {
		view.getSendingBar().setVisibility(View.GONE);
		view.getStatusIcon().setVisibility(View.VISIBLE);
	}
}
