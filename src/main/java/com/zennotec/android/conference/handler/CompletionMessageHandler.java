/*
 * Relays a JSON HTTP request's result to an Android Handler as Messages and also signals when the
 * request ends. Success and failure each post one Message whose obj is the parsed JSONObject.
 * onFinish posts a further Message tagged finishWhat.
 */
package com.zennotec.android.conference.handler;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.library.android.widget.forward.http.asynchttp.AsyncHttpResponseJsonHandler;

import org.apache.http.Header;

public class CompletionMessageHandler extends AsyncHttpResponseJsonHandler {

    private Handler handler;
    private int successWhat;
    private int failureWhat;
    /**
     * Choose a value distinct from successWhat and failureWhat, or the receiver cannot tell the
     * completion message from a result.
     */
    private int finishWhat;

    public CompletionMessageHandler(Handler handler, int successWhat,
                                    int failureWhat, int finishWhat) {
        super();
        this.handler = handler;
        this.successWhat = successWhat;
        this.failureWhat = failureWhat;
        this.finishWhat = finishWhat;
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

    @Override
    public void onFinish() {
        super.onFinish();
        Message message = Message.obtain();
        message.what = this.finishWhat;
        handler.sendMessage(message);
    }

}
