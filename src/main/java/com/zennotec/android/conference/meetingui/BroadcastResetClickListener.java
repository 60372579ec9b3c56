/*
 * On click, sends a broadcast with the same action and extra keys as StateBroadcastHandler. It
 * uses operationType 111 and a fixed reserved JSON string listing three participant ids.
 */
package com.zennotec.android.conference.meetingui;

import android.content.Intent;
import android.view.View;

class BroadcastResetClickListener implements View.OnClickListener {
	final MeetingFragment host;

	BroadcastResetClickListener(MeetingFragment paramMeetingFragment) {
		this.host = paramMeetingFragment;
	}

	public void onClick(View paramView) {
		Intent intent = new Intent("com.zennotec.conference.state");
		intent.putExtra("operationType", 111);
		intent.putExtra("reserved",
				"{'Success': true,'participants':['11E3E84919C04B5CAC86C62E6731F611','22F790FA991F46BD8B0FE4AE6BEFF422','33D8E32414934538BBE3E4778D61EF33']}");
		// Depends on the fragment being attached, since getActivity() is used without a null
		// check.
		this.host.getActivity().sendBroadcast(intent);
	}
}
