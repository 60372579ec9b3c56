/*
 * Receives pushed messages and forwards the mobileMessages list in a new Bundle to the activity's
 * mHandler. The list travels as a what-10 Message after 200 ms, which is the only code
 * MessageHandler acts on.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.zennotec.android.dzfylibrary.appealargue.entity.PushMessage;

import java.util.ArrayList;

class MobileMessageReceiver extends BroadcastReceiver {

	final AppealArgueActivity activity;

	MobileMessageReceiver(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// abortBroadcast stops lower-priority receivers only when the broadcast is ordered.
		abortBroadcast();// 阻止继续向下传播
		@SuppressWarnings("unchecked")
		ArrayList<PushMessage> mobileMessages = (ArrayList<PushMessage>) intent
				.getSerializableExtra("mobileMessages");
		Bundle bundle = new Bundle();
		bundle.putSerializable("mobileMessages", mobileMessages);
		Message msg = new Message();
		msg.what = 10;
		msg.setData(bundle);
		// 延迟200毫秒发送消息
		activity.mHandler.sendMessageDelayed(msg, 200);
	}
}
