/*
 * UI-thread task run after a file transfer succeeds. It hides the row's progress bar and
 * percentage text with INVISIBLE, so they keep their space, then refreshes the activity's adapter
 * so the list is redrawn.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class HideProgressTask implements Runnable {

    private final ViewHolder views;
    private final AppealArgueActivity activity;

    final FileTransferCallback owner;

    HideProgressTask(FileTransferCallback owner, ViewHolder views, AppealArgueActivity activity) {
        this.owner = owner;
        this.views = views;
        this.activity = activity;
    }

    @Override
    public void run() {
        views.getProgressBar().setVisibility(View.INVISIBLE);
        views.getTimeText().setVisibility(View.INVISIBLE);
        activity.refreshAdapter();
    }
}
