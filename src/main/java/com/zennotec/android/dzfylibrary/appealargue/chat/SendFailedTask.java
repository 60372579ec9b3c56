/*
 * UI-thread task run after a message send fails. It removes the progress bar and percentage text,
 * shows the row's status icon, and shows a toast made of the send_fail string followed by the
 * connect_failuer_toast string.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.library.android.widget.utils.WidgetDialogUtils;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class SendFailedTask implements Runnable {

    private final ViewHolder views;
    private final AppealArgueActivity activity;

    final MessageSendCallback owner;

    SendFailedTask(MessageSendCallback owner, ViewHolder views, AppealArgueActivity activity) {
        this.owner = owner;
        this.views = views;
        this.activity = activity;
    }

    @Override
    public void run() {
        views.getProgressBar().setVisibility(View.GONE);
        views.getTimeText().setVisibility(View.GONE);
        // Nothing in this task hides the status icon again, so it stays visible after the task has
        // run.
        views.getStatusIcon().setVisibility(View.VISIBLE);
        WidgetDialogUtils.showToast(
                activity,
                activity.getString(R.string.send_fail) + activity.getString(R.string.connect_failuer_toast));
    }
}
