/*
 * Opens the start or stop confirmation dialog depending on meetingStarted. No meeting request is
 * sent until the user confirms in that dialog.
 */
package com.zennotec.android.conference.meetingui;

import android.view.View;

/**
 * 监听会议的状态，开始或者结束
 */
class ToggleMeetingClickListener implements View.OnClickListener {
	final MeetingFragment fragment;

	ToggleMeetingClickListener(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// meetingStarted is set by onResume and MeetingHandler, so the choice follows the last
		// known server state.
		if (fragment.meetingStarted) {
			(new StopMeetingDialog(this, fragment.getActivity(), "即将结束会议", "会议结束将同时结束全程录制")).show();
		} else {
			(new StartMeetingDialog(this, fragment.getActivity(), "即将开始会议", "会议开始将同时全程录制")).show();
		}
	}
}
