/*
 * Receives the result codes from the four response handlers created in MeetingFragment and updates
 * the fragment's meeting state and start/end button. Codes 0 and 2 only advance the chain to
 * reportStart or reportEnd, so the button stays unclickable. Codes 1, 3, 5 and 7 restore the state
 * that held before the attempt and re-enable the button. Code 4 marks the meeting started; code 6
 * marks it ended and hides the button.
 */
package com.zennotec.android.conference.meetingui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 会议发起与结束的Handler
 */
class MeetingHandler extends Handler {

	final MeetingFragment fragment;

	MeetingHandler(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0: // 开始会议发送成功
			fragment.reportStart();
			break;
		case 1: // 开始会议发送失败
			fragment.meetingButton.setClickable(true);
			fragment.meetingStarted = false;
			fragment.meetingButton.setText("开始");
			break;
		case 2: // 结束会议发送成功
			fragment.reportEnd();
			break;

		case 3: // 结束会议发送失败
			fragment.meetingButton.setClickable(true);
			fragment.meetingStarted = true;
			fragment.meetingButton.setText("结束");
			break;
			
		case 4:  // 开始状态上报成功
			fragment.meetingButton.setClickable(true);
			fragment.meetingStarted = true;
			fragment.meetingButton.setText("结束");
			break;
			
		case 5: // 开始状态上报失败
			fragment.meetingButton.setClickable(true);
			fragment.meetingStarted = false;
			fragment.meetingButton.setText("开始");
			break;
			
		case 6:   // 结束状态上报成功
			fragment.meetingButton.setClickable(true);
			fragment.meetingStarted = false;
			fragment.meetingButton.setVisibility(View.GONE);
			fragment.meetingButton.setText("开始");
			break;
			
		case 7: // 结束状态上报失败
			fragment.meetingButton.setClickable(true);
			fragment.meetingStarted = true;
			fragment.meetingButton.setText("结束");
			break;
		}
	}
}
