/*
 * Flips the fragment's callMode and passes the new value to NemoSDK.switchCallMode. It then
 * restarts the activity's three-second hide timer, so the control bar stays visible after a tap.
 */
package com.zennotec.android.conference.meetingui;

import android.view.View;

import com.valvirex.sdk.otf.NemoSDK;
import com.zennotec.android.conference.activity.Conference;

/**
 * 监副屏设置
 * 
 */
class CallModeClickListener implements View.OnClickListener {
	final MeetingFragment fragment;

	CallModeClickListener(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.callMode = !fragment.callMode;
		// The pending 12288 message is removed before a fresh one is posted, so only one hide is
		// ever queued.
		NemoSDK.getInstance().switchCallMode(fragment.callMode);
		((Conference) fragment.getActivity()).handler.removeMessages(12288);
		((Conference) fragment.getActivity()).handler.sendEmptyMessageDelayed(12288, 3 * 1000);

	}

}
