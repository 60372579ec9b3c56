/*
 * A Runnable that calls refreshAdapter on the given AppealArgueActivity. It does no thread
 * switching itself, so the code that runs it decides which thread the refresh happens on.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;

class ActivityRefreshTask implements Runnable {

    private final AppealArgueActivity activity;

    final ChatSession controller;

    ActivityRefreshTask(ChatSession controller, AppealArgueActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshAdapter();
    }
}
