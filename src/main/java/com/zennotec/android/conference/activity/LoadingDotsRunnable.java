/*
 * Animates a row of five dots in ll_progress, rebuilding it every 100 ms through activity.handler
 * and highlighting the dot at index frame. frame cycles from 0 to 5, so the sixth step shows no
 * highlighted dot, as in 4, then 5 with all dots stopped, then 0. The runnable reposts itself, so
 * it repeats until something removes it from that handler.
 */
package com.zennotec.android.conference.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennotec.android.R;

class LoadingDotsRunnable implements Runnable {
    int frame;
    final NetDisconnectedActivity activity;

    LoadingDotsRunnable(NetDisconnectedActivity activity) {
        this.activity = activity;
        frame = 0;
    }

    @Override
    public void run() {
        activity.ll_progress.removeAllViews();
        for (int i = 0; i < 5; i++) {
            ImageView view = new ImageView(activity);
            // Size and margin are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(10, 0, 0, 0);
            view.setLayoutParams(layoutParams);
            if (frame == i) {
                view.setImageResource(R.drawable.ic_sdcb_start);
            } else {
                view.setImageResource(R.drawable.ic_sdcb_stop);
            }
            activity.ll_progress.addView(view);
        }
        frame++;
        if (frame > 5) {
            frame = 0;
        }
        activity.handler.postDelayed(this, 100);

    }
}
