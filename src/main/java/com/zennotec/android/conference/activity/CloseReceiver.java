/*
 * Finishes the owning VideoCloseActivity whenever a broadcast it is registered for arrives,
 * without reading the intent's contents.
 */
package com.zennotec.android.conference.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CloseReceiver extends BroadcastReceiver {
    final VideoCloseActivity activity;

    CloseReceiver(VideoCloseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
