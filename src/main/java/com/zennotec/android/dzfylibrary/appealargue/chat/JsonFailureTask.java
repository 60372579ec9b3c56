/*
 * Shows a failed JSON send on the UI thread: it hides the spinner and the percentage label,
 * reveals the status icon, and shows a toast made by joining two string resources.
 */
package com.zennotec.android.dzfylibrary.appealargue.chat;

import android.view.View;

import com.library.android.widget.utils.WidgetDialogUtils;
import com.zennotec.android.dzfylibrary.R;
import com.zennotec.android.dzfylibrary.appealargue.activity.AppealArgueActivity;
import com.zennotec.android.dzfylibrary.appealargue.adapter.ViewHolder;

class JsonFailureTask implements Runnable {

	final JsonSendCallback callback;
	private final ViewHolder holder;
	private final AppealArgueActivity activity;

	JsonFailureTask(JsonSendCallback callback, ViewHolder holder, AppealArgueActivity activity) {
		this.callback = callback;
		this.holder = holder;
		this.activity = activity;
	}

	@Override
	public void run() {
		holder.getProgressBar().setVisibility(View.GONE);
		holder.getTimeText().setVisibility(View.GONE);
		holder.getStatusIcon().setVisibility(View.VISIBLE);
		// The two strings are joined with no separator, so any spacing has to come from the
		// resources themselves.
		WidgetDialogUtils.showToast(activity, activity.getString(R.string.send_fail)
				+ activity.getString(R.string.connect_failuer_toast));
	}
}
