/*
 * Confirmation dialog for starting the meeting. Confirm disables the start/end button before
 * calling startMeeting so repeat taps send no second request, then dismisses; MeetingHandler
 * re-enables the button when the chain ends. Cancel only dismisses.
 */
package com.zennotec.android.conference.meetingui;

import android.content.Context;

import com.zennotec.android.conference.dialog.ConfirmDialog;

/**
 * 开始会议的对话框
 * 
 */
class StartMeetingDialog extends ConfirmDialog {
	final ToggleMeetingClickListener listener;

	StartMeetingDialog(ToggleMeetingClickListener listener, Context context, String title, String message) {
		super(context, title, message);
		this.listener = listener;
	}

	@Override
	public void onConfirm(ConfirmDialog dialog, Context context) {
		listener.fragment.meetingButton.setClickable(false);
		listener.fragment.startMeeting();
		dialog.dismiss();
	}

	@Override
	public void onCancel(ConfirmDialog dialog, Context context) {
		dialog.dismiss();
	}
}
