/*
 * UI-thread task posted for each send progress report. It writes the value captured at
 * construction as a percentage, for example 7 becomes "7%", and leaves visibility alone.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class UpdateProgressTask implements Runnable {
    private final ViewHolder views;
    private final int progress;

    final MessageSendCallback owner;

    UpdateProgressTask(MessageSendCallback owner, ViewHolder views, int progress) {
        this.owner = owner;
        this.views = views;
        this.progress = progress;
    }

    @Override
    public void run() {
        views.getTimeText().setText(progress + "%");
    }
}
