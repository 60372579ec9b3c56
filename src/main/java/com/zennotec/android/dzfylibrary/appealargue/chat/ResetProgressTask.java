/*
 * UI-thread task run after a file transfer fails. It hides the row's progress bar and percentage
 * text with INVISIBLE and, unlike HideProgressTask, does not refresh the adapter.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class ResetProgressTask implements Runnable {
    private final ViewHolder views;

    final FileTransferCallback owner;

    ResetProgressTask(FileTransferCallback owner, ViewHolder views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void run() {
        views.getProgressBar().setVisibility(View.INVISIBLE);
        views.getTimeText().setVisibility(View.INVISIBLE);
    }
}
