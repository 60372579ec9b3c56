/*
 * UI-thread task posted after a message request succeeds. It hides both the row's sending progress
 * bar and its status icon.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder2;

class HideLoadingRunnable implements Runnable {
	final UiChatCallback owner;

	private final ViewHolder2 view;

	HideLoadingRunnable(UiChatCallback uiChatCallback,
			final ViewHolder2 viewHolder) {
		this.owner = uiChatCallback;
		view = viewHolder;
	}

	@Override
	public void run() {
		view.getSendingBar().setVisibility(View.GONE);
		view.getStatusIcon().setVisibility(View.GONE);
	}
}
