/*
 * Registers CloseReceiver in onCreate and unregisters it in onDestroy, so the activity finishes
 * itself only when the broadcast arrives while it exists. ConferenceHandler starts it for a result
 * with request code 6.
 */
package com.zennotec.android.conference.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import com.zennotec.android.R;

/**
 * Shown on a disconnect while still connecting (ConferenceHandler 4102); closes itself on the
 * "com.zennotec.video.disconnected" broadcast.
 */
public class VideoCloseActivity extends Activity {
    
    /**
     * A single receiver instance is kept so that unregisterReceiver gets the same object that was
     * registered; passing an unregistered receiver throws.
     */
    private BroadcastReceiver closeReceiver = new CloseReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_connect_layout);
        registerCloseReceiver();
    }
    
    @Override
    protected void onDestroy() { 
        super.onDestroy();
        unregisterCloseReceiver();
    }
    
    private void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zennotec.video.disconnected");
        registerReceiver(closeReceiver, filter);
    }
    
    private void unregisterCloseReceiver() {
        unregisterReceiver(closeReceiver);
    }
    
}
