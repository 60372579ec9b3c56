/*
 * Runs a delayed check on a Handler that XWebViewClient arms when a page starts and disarms when
 * it finishes. If the delay of coreTimeoutLimit milliseconds passes first, run() feeds a synthetic
 * error code -6 into the owner's onReceivedError, so a timeout is handled the same way as a real
 * load failure.
 */
package com.library.android.widget.browser.webview;

import android.os.Handler;
import android.os.Looper;

import com.library.android.widget.upgrade.log.WidgetLoger;

// Watchdog for page loads: if the page has not finished within coreTimeoutLimit,
// an error is reported through XWebViewClient.onReceivedError.
class TimeoutThread implements Runnable {
    final XWebViewClient owner;
    private Handler handler = null;

    public TimeoutThread(XWebViewClient owner) {
        this.owner = owner;
        // The Handler is picked once, at construction time; without an owner handler, new
        // Handler() binds to the constructing thread's Looper, so run() executes on that thread.
        if (owner.uiHandler == null) {
            handler = new Handler();
        } else {
            handler = owner.uiHandler;
        }
    }

    @Override
    public void run() {
        try {
            // Prepares a Looper only when the running thread lacks one, because calling
            // Looper.prepare twice on one thread throws.
            if(Looper.myLooper() == null) {
                Looper.prepare();
            }
            owner.onReceivedError(owner.activity.getmXWebView(), -6, "超时", owner.activity.getmXWebView().getUrl());//模拟连接错误，回调WebViewClient.onReceivedError();
            // After firing, any further queued posts of this same Runnable are removed.
            stopTimeoutThread();
        } catch (Exception e) {
            WidgetLoger.e(XWebViewClient.class.getSimpleName(), e);
        }
    }

    public void startTimeoutThread() {
        WidgetLoger.i("startTOT", "最大超时时间是：" + owner.coreTimeoutLimit);
        // Each call queues another post, so a second page start without a finish leaves two
        // pending posts; removeCallbacks in stopTimeoutThread clears all of them.
        handler.postDelayed(this, owner.coreTimeoutLimit);
    }

    public void stopTimeoutThread() {
        WidgetLoger.i("stopTOT", "stopTimeoutThread，停止");
        handler.removeCallbacks(this);
    }
}
