/*
 * ChatMsgCallback for sending one chat message, bound to that message, its activity and its list
 * row. Success and failure both clear the message's JSON handler, then post HideSendViewsTask or
 * SendFailedTask to the UI thread. Each progress report posts an UpdateProgressTask, so every view
 * change runs on the UI thread whatever thread calls back.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;
import com.zennotec.android.dzfylibrary.appealargue.model.ChatMsgModel;

class MessageSendCallback implements ChatMsgCallback {
    private final ChatMsgModel message;
    private final AppealArgueActivity activity;
    private final ViewHolder views;

    final ChatSession controller;

    MessageSendCallback(ChatSession controller, ChatMsgModel message, AppealArgueActivity activity, ViewHolder views) {
        this.controller = controller;
        this.message = message;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onSuccess() {
        // The message's link to the finished request is dropped before the UI reacts.
        message.setJsonHandler(null);
        activity.runOnUiThread(new HideSendViewsTask(this, views));
    }

    @Override
    public void onFailure(int errorNo, String errorMessage) {
        message.setJsonHandler(null);
        activity.runOnUiThread(new SendFailedTask(this, views, activity));
    }

    @Override
    public void onProgress(int progress, String speed) {
        activity.runOnUiThread(new UpdateProgressTask(this, views, progress));
    }
}
