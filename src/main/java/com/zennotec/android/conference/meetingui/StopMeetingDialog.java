/*
 * Confirmation dialog for ending the meeting. Confirm disables the start/end button before calling
 * finishMeeting, then dismisses; MeetingHandler re-enables the button once the end request and
 * report finish. Cancel only dismisses.
 */
package com.zennotec.android.conference.meetingui;

import android.content.Context;

import com.zennotec.android.conference.dialog.ConfirmDialog;

/**
 * 结束会议的对话框
 * 
 */
class StopMeetingDialog extends ConfirmDialog {
	final ToggleMeetingClickListener listener;

	StopMeetingDialog(ToggleMeetingClickListener listener, Context context, String title, String message) {
		super(context, title, message);
		this.listener = listener;
	}

	@Override
	public void onConfirm(ConfirmDialog dialog, Context context) {
		listener.fragment.meetingButton.setClickable(false);
		listener.fragment.finishMeeting();
		dialog.dismiss();
	}

	@Override
	public void onCancel(ConfirmDialog dialog, Context context) {
		dialog.dismiss();
	}
}
