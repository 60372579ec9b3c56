/*
 * Updates NetDisconnectedActivity from the int "msg" extra of each broadcast it receives, such as
 * those ConferenceHandler sends; an intent without the extra reads as -1. Code 4101 closes the
 * screen. Codes 4098, 4097, 4102 and 1 replace the progress dots with the reconnect layout under a
 * status line, and code 1 takes that line from the intent's "reson" extra.
 */
package com.zennotec.android.conference.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.zennotec.android.R;

class NetStatusReceiver extends BroadcastReceiver {
    final NetDisconnectedActivity activity;

    NetStatusReceiver(NetDisconnectedActivity activity) {
        this.activity = activity;
    }

    // 处理接受到Action
    @Override
    public void onReceive(Context context, Intent intent) {
        int msg = intent.getIntExtra("msg", -1);
        // Every broadcast stops polling and overwrites code, including codes that fall to
        // default.
        activity.stopPolling();
        activity.code = msg;
        switch (msg) {
        case 4101:
            // The result passed back to the caller is the code 4101 itself, not RESULT_OK.
            activity.setResult(activity.code);
            activity.finish();
            break;
        case 4098:
            activity.tv_content_progress.setText("连接服务失败");
            activity.ll_progress.removeAllViews();
            // The layout is inflated with a null parent, so layout attributes on its root are not
            // applied.
            View connectView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.ll_progress.addView(connectView);
            break;
        case 4097:
            activity.tv_content_progress.setText("呼叫失败");
            activity.ll_progress.removeAllViews();
            View reconncetView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.ll_progress.addView(reconncetView);
            break;
        case 4102:
            activity.tv_content_progress.setText("连接中断");
            activity.ll_progress.removeAllViews();
            View disconnectView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.ll_progress.addView(disconnectView);
            break;
        case 1:
            activity.tv_content_progress.setText(intent.getStringExtra("reson"));
            activity.ll_progress.removeAllViews();
            View failView = LayoutInflater.from(activity).inflate(R.layout.reconnect_layout, null);
            activity.ll_progress.addView(failView);
            break;
        default:
            break;
        }
    }
}
