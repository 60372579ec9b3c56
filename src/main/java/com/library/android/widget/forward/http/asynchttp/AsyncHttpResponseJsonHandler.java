/*
 * Turns the text callbacks of android-async-http into JSON callbacks, forwarding each outcome to
 * the onAsync hooks of AsyncHttpResponseTextInterface. Around a request it can show a progress
 * dialog, estimate transfer speed from progress events, and arm a TimeoutThread that cancels the
 * request through the stored RequestHandle once a local time limit passes. onStart shows the
 * dialog and arms the timer, and onFinish takes both down. A 434 failure skips the JSON path and
 * opens an activity loaded by class name.
 */
package com.library.android.widget.forward.http.asynchttp;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.basic.activity.BasicActivityStackManager;
import com.library.android.widget.basic.applicattion.WidgetApplication;
import com.library.android.widget.browser.model.Memcache;
import com.library.android.widget.upgrade.log.WidgetLoger;
import com.library.android.widget.utils.WidgetDialogUtils;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public abstract class AsyncHttpResponseJsonHandler extends TextHttpResponseHandler implements AsyncHttpResponseTextInterface {

    protected ProgressDialog dialog;// 等待框
    protected ProgressBar progressBar;// 小型进度条
    protected String TAG = "BaseHandler";
    protected String description = "Send http request.";
    /** 计算网络速度, 每秒传输的字节数 **/
    private float internetSpeed = 0;
    private long lastTime = 0;
    private int bytesWritten = 0;
    protected boolean alert = false;
    /** 是否启用本地的超时CoreTimeout=true **/
    protected boolean coreTimeout = false;
    /**
     * Local limit in milliseconds, used only when coreTimeout is true; 20 * 1000 is 20 seconds.
     */
    int coreTimeoutLimit = 20 * 1000 ;
    Handler uiHandler = null;
    // 超时线程
    private TimeoutThread timeoutThread = null;
    
    /**
     * cancelRequest uses this handle, so it must be set through setRequestHandle before the
     * timeout can cancel anything.
     */
    private RequestHandle requestHandle;

    public AsyncHttpResponseJsonHandler() {
        super();
        // Uses the runtime subclass name, cut to 10 characters: a subclass named
        // LoginResponseHandler gets the tag "LoginRespo...:JHRH".
        TAG = this.getClass().getSimpleName();
        if (TAG.length() > 10) {
            TAG = TAG.substring(0, 10) + "..." + ":" + "JHRH";
        } else {
            TAG = TAG + ":" + "JHRH";
        }
        WidgetLoger.i(TAG, description);
        // The timer is built while uiHandler is still null, so it gets a new Handler on the
        // constructing thread, which therefore needs a Looper.
        timeoutThread = new TimeoutThread(this, this);
    }

    public AsyncHttpResponseJsonHandler(boolean alert) {
        this();
        this.alert = alert;
    }
    
    public AsyncHttpResponseJsonHandler(ProgressBar progressBar) {
        this();
        this.progressBar = progressBar;
    }
    
    /**
     * This assignment comes after this() has built the timer, so the timer keeps its own handler;
     * only setUiHandler repoints it.
     */
    public AsyncHttpResponseJsonHandler(Handler uiHandler){
        this();
        this.uiHandler = uiHandler;
    }

    @Override
    public void onStart() {
        super.onStart();
        if( alert){
            dialog = WidgetDialogUtils.showProgress(BasicActivityStackManager.getCurrentActivity());
        }
        if (this.isCoreTimeout()) {
            timeoutThread.startTimeoutThread();
        }
        this.onAsyncStart();
    }

    @Override
    public void onProgress(int bytesWritten, int totalSize) {
        super.onProgress(bytesWritten, totalSize);
        // Speed uses whole seconds, so it updates at most once per second: 2048 bytes at second
        // 100 and 6144 at second 102 give (6144 - 2048) / 2 = 2048 bytes per second. The first
        // call only records the baseline, and calls within the same second change nothing.
        long curTime = new Date().getTime() / 1000;
        if (lastTime > 0 && curTime - lastTime > 0) {
            this.setInternetSpeed((bytesWritten - this.bytesWritten) * 1.0f / (curTime - lastTime));
            this.bytesWritten = bytesWritten;
            lastTime = curTime;
        } else if (lastTime == 0) {
            this.bytesWritten = bytesWritten;
            lastTime = curTime;
        }
        this.onAsyncProgress(bytesWritten, totalSize);
    }

    /**
     * 状态码434时跳转到登录选择页面,否则把响应转为JSON后回调
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

        // On 434 onAsyncFailure is not called; if the class cannot be loaded, the only effect is
        // the log entry.
        if (statusCode == 434) {
        	java.lang.Class<?> aClass = null;
        	android.content.Intent intent = null;
        	try {
        		aClass = java.lang.Class.forName("com.zennotec.android.loginChoose.LoginChooseActivity");
        	} catch (ClassNotFoundException e) {
        		WidgetLoger.e(e.getMessage());
        	}
        	if (aClass  != null) {
        		intent = new android.content.Intent(WidgetApplication.getWidgetApplication(), aClass);
        	}
        	if (intent != null) {
        		// The flags go into the shared memcache map before the activity starts, so they
        		// are present when it opens.
        		memcachePut("shouldHideFloat", "no");
        		memcachePut("offSiteLogin","1");
        		// Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from the application
        		// context rather than an activity.
        		intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        		WidgetApplication.getWidgetApplication().startActivity(intent);
        	}
        } else {
        	AsyncHttpHelper.reset();
            JSONObject obj = null;
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("statusCode", statusCode);
            map.put("responseText", responseString);
            // Callers always get a JSON object: a 500 with body "<html>" fails to parse and yields
            // {statusCode:500, responseText:"<html>", parseJson:...}.
            try {
                obj = JSONObject.parseObject(responseString);
            } catch (Exception e) {
                map.put("parseJson", "转json异常");
                obj = new JSONObject(map);
            }
            // A parse that returns null instead of throwing gets the same fallback object.
            if (obj == null) {
                map.put("parseJson", "转json异常");
                obj = new JSONObject(map);
            }
            this.onAsyncFailure(statusCode, headers, obj, throwable);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        AsyncHttpHelper.reset();
        JSONObject obj = null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("statusCode", statusCode);
        map.put("responseText", responseString);
        // Here only a thrown exception triggers the fallback, so a null parse result reaches
        // onAsyncSuccess as null.
        try {
            obj = JSONObject.parseObject(responseString);
        } catch (Exception e) {
            map.put("parseJson", "转json异常");
            obj = new JSONObject(map);
        }
        this.onAsyncSuccess(statusCode, headers, obj);
    }

    /**
     * 取消该线程中正在执行的任务
     */
    @Override
    public void onCancel() {
        super.onCancel();
        AsyncHttpHelper.reset();
        WidgetLoger.i(TAG, "调用client.cancelAllRequests(),取消所有在发送的http请求!");
        // Zeroes the speed so a cancelled request does not leave a stale rate behind.
        this.setInternetSpeed(0);
        this.onAsyncCancel();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Removes the pending cancel so a request that finished in time is not cancelled later.
        if (coreTimeout) {
            timeoutThread.stopTimeoutThread();
        }
        this.onAsyncFinish();
    }

    /**
     * No-op defaults, so subclasses override only the hooks they need; onAsyncSuccess and
     * onAsyncFailure stay abstract.
     */
    @Override
    public void onAsyncStart() {

    }

    @Override
    public void onAsyncProgress(int bytesWritten, int totalSize) {

    }

    @Override
    public void onAsyncCancel() {

    }

    @Override
    public void onAsyncFinish() {

    }

    /**
     * Also run by the timeout. If no handle has been set, the resulting exception is caught and
     * logged.
     */
    public void cancelRequest(boolean mayInterruptIfRunning) {
        WidgetLoger.w(TAG, "正在取消本次请求");
        try{
	        requestHandle.cancel(mayInterruptIfRunning);
        }catch( android.os.NetworkOnMainThreadException e){
        	WidgetLoger.e(TAG,e);
        }catch( Exception e){
        	WidgetLoger.e(TAG,e);
        }
    }

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String tAG) {
        TAG = tAG;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getInternetSpeed() {
        return internetSpeed;
    }

    public void setInternetSpeed(float internetSpeed) {
        this.internetSpeed = internetSpeed;
    }

    public int getBytesWritten() {
        return bytesWritten;
    }

    public void setBytesWritten(int bytesWritten) {
        this.bytesWritten = bytesWritten;
    }

    public boolean isCoreTimeout() {
        return coreTimeout;
    }

    public void setCoreTimeout(boolean coreTimeout) {
        this.coreTimeout = coreTimeout;
    }


    public RequestHandle getRequestHandle() {
        return requestHandle;
    }

    public void setRequestHandle(RequestHandle requestHandle) {
        this.requestHandle = requestHandle;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Moves the timer to the new handler. Change it only while no timeout is pending, because
     * stopTimeoutThread removes callbacks from the current handler alone.
     */
    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
        this.timeoutThread.handler = (this.uiHandler);
    }
    
    /**
     * A value of zero or less is replaced by 20000 when the timer starts.
     */
    public void setCoreTimeoutLimit(int coreTimeoutLimit) {
        this.coreTimeoutLimit = coreTimeoutLimit;
    }
    
    /**
     * Stores the value under the key in the application-wide memcache map with an empty URL and
     * activity id.
     */
    private void memcachePut (String key,String value) {
    	Memcache memcache = new Memcache();
    	memcache.setUrl("");
    	memcache.setWebActivityId("");
    	memcache.setValue(value);
    	WidgetApplication.getWidgetApplication().getMemcacheMap().put(key, memcache);	
    }
}
