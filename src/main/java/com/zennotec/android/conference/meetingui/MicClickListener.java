/*
 * Flips micOn and swaps the mic button between two backgrounds. It then restarts the activity's
 * three-second 12288 hide timer and passes the new value to NemoSDK.enableMic.
 */
package com.zennotec.android.conference.meetingui;

import android.view.View;

import com.valvirex.sdk.otf.NemoSDK;
import com.zennotec.android.R;
import com.zennotec.android.conference.activity.Conference;

/**
 * 麦克风的点击事件
 * 
 */
class MicClickListener implements View.OnClickListener {
	final MeetingFragment fragment;

	MicClickListener(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.micOn) {
			fragment.micOn = false;
			fragment.micButton.setBackgroundResource(R.drawable.valvirex_micro_self_selector);
		} else {
			fragment.micButton.setBackgroundResource(R.drawable.valvirex_micro_self_muted);
			fragment.micOn = true;
		}
		((Conference) fragment.getActivity()).handler.removeMessages(12288);
		((Conference) fragment.getActivity()).handler.sendEmptyMessageDelayed(12288, 3 * 1000);
		// StateReceiver can make this button unclickable after a host mute, which stops these
		// toggles until an unmute broadcast lists this participant.
		NemoSDK.getInstance().enableMic(fragment.micOn);
	}
}
