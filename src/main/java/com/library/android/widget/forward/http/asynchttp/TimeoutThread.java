/*
 * Runnable posted with a delay on a Handler rather than a thread of its own; when it runs, it
 * cancels the owning handler's request. startTimeoutThread posts it for the owner's limit, and
 * stopTimeoutThread withdraws it.
 */
package com.library.android.widget.forward.http.asynchttp;

import android.os.Handler;
import android.os.Looper;

import com.library.android.widget.upgrade.log.WidgetLoger;

class TimeoutThread implements Runnable {

    Handler handler = null;
    private AsyncHttpResponseTextInterface asyncHttp;
    
    public TimeoutThread (AsyncHttpResponseJsonHandler asyncHttpResponseJsonHandler,AsyncHttpResponseTextInterface hi){
        outer = asyncHttpResponseJsonHandler;
        if(asyncHttpResponseJsonHandler.uiHandler == null){
            handler = new Handler();
        }else{
            handler = asyncHttpResponseJsonHandler.uiHandler;
        }
        this.asyncHttp = hi;
    }
    
    @Override
    public void run() {
        try {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            outer.cancelRequest(true);
            stopTimeoutThread();
        } catch (Exception e) {
            WidgetLoger.e(outer.TAG,e);
        }
    }
    
    /**
     * 启动超时线程
     */
    public void startTimeoutThread() {
    	// The limit falls back to 20000 ms only when no positive limit has been set.
    	if (outer.coreTimeoutLimit <= 0) {
    		outer.coreTimeoutLimit = 20 * 1000;
    	}
        WidgetLoger.i("设置最大超时", "最大超时时间是：" + outer.coreTimeoutLimit);
        handler.postDelayed(this, outer.coreTimeoutLimit);
    }
    
    /**
     * 停止超时线程
     */
    public void stopTimeoutThread() {
        WidgetLoger.i("设置最大超时", "" + outer.coreTimeoutLimit + "秒过去了，Socket超时了");
        handler.removeCallbacks(this);
    }

	final  AsyncHttpResponseJsonHandler outer;
}
