/*
 * Handles "com.zennotec.conference.state" broadcasts for MeetingFragment. The reserved extra is
 * parsed as JSON, and only when Success is true are the participant ids copied into a list and
 * dispatched by operationType. Codes 110 and 111 mute or unmute microphones in the video view, and
 * lock or unlock the local mic button when this participant is listed. Code 120 hangs up locally
 * when listed and otherwise mutes the listed videos; 121 sends "com.zennotec.video.disconnected"
 * when listed and otherwise unmutes them. Other codes, including the default 0, do nothing.
 */
package com.zennotec.android.conference.meetingui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvirex.sdk.otf.NemoSDK;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennotec.android.R;
import com.zennotec.android.application.DzfyApplication;
import com.zennotec.android.conference.activity.Conference;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播接受
 * 
 */
class StateReceiver extends BroadcastReceiver {
	
	final MeetingFragment fragment;

	StateReceiver(MeetingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int operateType = intent.getIntExtra("operationType", 0); // 获取发送的广播判断是哪一种操作的广播
		JSONObject jo = JSONObject.parseObject(intent.getStringExtra("reserved")); // 获取具体的响应参数
		if (jo.getBoolean("Success")) { // 判断如果返回 success = true, 则执行接下来的代码
			JSONArray ja = jo.getJSONArray("participants"); // 获取 参会人列表
			List<String> result = new ArrayList<String>();
			for (int i = 0; i < ja.size(); i++) {
				result.add(ja.getString(i));
			}
			switch (operateType) {
			case 110: // 静音播放响应广播
				// The video icon switches to the muted image only when muteMicrophones reports
				// true.
				if (fragment.videoView.muteMicrophones(result)) {
					fragment.videoIcon.setBackgroundResource(R.drawable.valvirex_video_muted);
				}
				// The local participant id comes from the application's conference listener. When
				// it is listed, the mic button shows muted and stops accepting clicks until a 111
				// broadcast lists it again.
				if (result.contains(DzfyApplication.getInstance().getConferenceListener().getParticipantId())) {
					fragment.micButton.setBackgroundResource(R.drawable.valvirex_micro_self_muted);
					fragment.micButton.setClickable(false);
				}

				break;
			case 111: // 取消静音播放响应广播
				if (fragment.videoView.unmuteMicrophones(result)) {
					fragment.videoIcon.setBackgroundResource(R.drawable.valvirex_video_unmuted);
				}
				if (result.contains(DzfyApplication.getInstance().getConferenceListener().getParticipantId())) {
					fragment.micButton.setBackgroundResource(R.drawable.valvirex_micro_self_selector);
					fragment.micButton.setClickable(true);
				}
				break;
			case 120: // 挂断播放响应广播
				if (result.contains(DzfyApplication.getInstance().getConferenceListener().getParticipantId())) {
					((Conference) fragment.getActivity()).hangupByHost = true;
					// The activity's hangupByHost flag is set just before this call.
					NemoSDK.getInstance().hangup();
				} else {
					fragment.videoView.muteVideos(result);
				}
				break;
			case 121:
				if (result.contains(DzfyApplication.getInstance().getConferenceListener().getParticipantId())) {
					Intent intent2 = new Intent("com.zennotec.video.disconnected");
					fragment.getActivity().sendBroadcast(intent2);
				} else {
					fragment.videoView.unmuteVideos(result);
				}
				break;
			}
		}
	}
}
