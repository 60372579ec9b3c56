/*
 * ChatMsgCallback for a file transfer tied to one message and its list row. Success and failure
 * both detach the message's file handler and then post a task to the UI thread. On success,
 * HideProgressTask hides the progress views and refreshes the adapter; on failure,
 * ResetProgressTask only hides them. Progress updates change the views directly on whatever thread
 * calls back.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class FileTransferCallback implements ChatMsgCallback {
    private final ChatMsgModel message;
    private final AppealArgueActivity activity;
    private final ViewHolder views;

    final ChatSession controller;

    FileTransferCallback(ChatSession controller, ChatMsgModel message, AppealArgueActivity activity, ViewHolder views) {
        this.controller = controller;
        this.message = message;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onSuccess() {
        // The handler is detached before the UI task is posted, so the message no longer refers to
        // it even if that task runs later.
        message.setFileHandler(null);
        activity.runOnUiThread(new HideProgressTask(this, views, activity));
    }

    @Override
    public void onFailure(int errorNo, String errorMessage) {
        message.setFileHandler(null);
        activity.runOnUiThread(new ResetProgressTask(this, views));
    }

    /**
     * Unlike onSuccess and onFailure, this method does not use runOnUiThread, so it must be called
     * on the UI thread.
     */
    @Override
    public void onProgress(int progress, String speed) {
        views.getProgressBar().setVisibility(View.VISIBLE);
        views.getTimeText().setVisibility(View.VISIBLE);
        // For example, a progress of 42 shows "42%". The speed value is not displayed.
        views.getTimeText().setText(progress + "%");
    }
}
