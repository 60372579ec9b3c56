/*
 * Flips cameraOn and passes the new value to NemoSDK.switchCamera. Unlike the mic and call-mode
 * listeners, it does not restart the control bar's hide timer.
 */
package com.zennotec.android.conference.meetingui;

import android.view.View;

import com.valvirex.sdk.otf.NemoSDK;

/**
 * 监听切换摄像头的点击事件
 * 
 */
class SwitchCameraClickListener implements View.OnClickListener {
	final MeetingFragment fragment;

	SwitchCameraClickListener(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		fragment.cameraOn = !fragment.cameraOn;
		NemoSDK.getInstance().switchCamera(fragment.cameraOn);
	}
}
