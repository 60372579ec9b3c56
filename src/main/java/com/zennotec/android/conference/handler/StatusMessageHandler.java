/*
 * Forwards a JSON HTTP result to an Android Handler as a Message, so the outcome is handled on
 * that Handler's thread rather than in the HTTP callback. successWhat or failureWhat identifies
 * the outcome, and obj carries the parsed JSONObject, which may be read on success or failure
 * alike.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class StatusMessageHandler extends AsyncHttpResponseJsonHandler {

    /**
     * Must be non-null, since sendMessage is called on it in both callbacks without a check.
     */
    private Handler handler;
    private int successWhat;
    private int failureWhat;

    public StatusMessageHandler(Handler handler, int successWhat,
                                int failureWhat) {
        super();
        this.handler = handler;
        this.successWhat = successWhat;
        this.failureWhat = failureWhat;
    }

    @Override
    public void onAsyncFailure(int statusCode, Header[] headers,
                               JSONObject object, Throwable throwable) {
        Message message = Message.obtain();
        message.what = this.failureWhat;
        message.obj = object;
        handler.sendMessage(message);
    }

    @Override
    public void onAsyncSuccess(int statusCode, Header[] headers,
                               JSONObject object) {
        Message message = Message.obtain();
        message.what = this.successWhat;
        message.obj = object;
        handler.sendMessage(message);
    }


}
