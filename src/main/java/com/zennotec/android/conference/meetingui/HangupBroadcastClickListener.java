/*
 * Sends the "com.zennotec.conference.state" broadcast with operationType 120 and a fixed
 * participant payload. StateReceiver handles it: it hangs up through NemoSDK if the local
 * participant is listed, and otherwise mutes the listed videos.
 */
package com.zennotec.android.conference.meetingui;

import android.content.Intent;
import android.view.View;

/**
 * 挂断会议的监听
 * 
 * 
 */
class HangupBroadcastClickListener implements View.OnClickListener {
	final MeetingFragment fragment;

	HangupBroadcastClickListener(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("com.zennotec.conference.state");
		intent.putExtra("operationType", 120);
		// StateReceiver reads the Success flag and the participants array from this string, so
		// both keys must be present.
		String play = "{'Success': true,'participants':['11E3E84919C04B5CAC86C62E6731F611','22F790FA991F46BD8B0FE4AE6BEFF422','33D8E32414934538BBE3E4778D61EF33']}"; // 不同的场景设置成自己想要的参数
		intent.putExtra("reserved", play);
		fragment.getActivity().sendBroadcast(intent);
	}
}
