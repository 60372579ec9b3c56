package com.zennotec.android.conference.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.zennotec.android.R;

/**
 * Updates NetDisconnectedActivity from "msg" broadcasts; a missing extra reads as -1 and only
 * stops polling.
 */
class NetStatusReceiver extends BroadcastReceiver {
    final NetDisconnectedActivity activity;

    NetStatusReceiver(NetDisconnectedActivity activity) {
        this.activity = activity;
    }

    // 处理接受到Action
    @Override
    public void onReceive(Context context, Intent intent) {
        int msg = intent.getIntExtra("msg", -1);
        // Every broadcast stops polling and overwrites resultCode, including codes that fall to
        // default.
        activity.stopPolling();
        activity.resultCode = msg;
        switch (msg) {
        // 4101 closes the screen with the code as its result. The other codes swap the action area
        // for the reconnect layout.
        case 4101:
            activity.setResult(activity.resultCode);
            activity.finish();
            break;
        case 4098:
            activity.statusView.setText("连接服务失败");
            activity.actionContainer.removeAllViews();
            View connectView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.actionContainer.addView(connectView);
            break;
        case 4097:
            activity.statusView.setText("呼叫失败");
            activity.actionContainer.removeAllViews();
            View reconncetView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.actionContainer.addView(reconncetView);
            break;
        case 4102:
            activity.statusView.setText("连接中断");
            activity.actionContainer.removeAllViews();
            View disconnectView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.actionContainer.addView(disconnectView);
            break;
        case 1:
            // Code 1 shows the sender's "reson" text as the status.
            activity.statusView.setText(intent.getStringExtra("reson"));
            activity.actionContainer.removeAllViews();
            View failView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.actionContainer.addView(failView);
            break;
        default:
            break;
        }
    }
}
