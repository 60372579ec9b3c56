/*
 * UI-thread task run after a message is sent. It removes the row's progress bar and percentage
 * text with GONE, so they stop taking up space, and leaves the adapter untouched.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class HideSendViewsTask implements Runnable {

    private final ViewHolder views;

    final MessageSendCallback owner;

    HideSendViewsTask(MessageSendCallback owner, ViewHolder views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void run() {
        views.getProgressBar().setVisibility(View.GONE);
        views.getTimeText().setVisibility(View.GONE);
    }
}
