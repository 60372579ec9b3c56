/*
 * Receives the asynchronous HTTP reply to the version request and passes it to UpdateChecker's
 * handler. The body is decoded with the handler's charset and sent as a what-1 message; an error's
 * text is sent as a what-2 message.
 */
package com.zennotec.android.platform.upgrade;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang.StringUtils;
import org.apache.http.Header;

class UpdateResponseHandler extends AsyncHttpResponseHandler {

    UpdateResponseHandler(UpdateChecker manager) {
        this.manager = manager;
    }

    final UpdateChecker manager;

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String result;
        try {
            result = new String(responseBody, getCharset());
            Message message = new Message();
            message.what = 1;
            message.obj = result;
            manager.handler.sendMessage(message);
        } catch (UnsupportedEncodingException ex) {
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                          Throwable error) {
        String message = error.getMessage();
        // An error with a null or blank message is sent as the default server-error text, so the
        // receiver gets a printable string.
        if (StringUtils.isBlank(message)) {
            message = "服务器未知错误";
        }
        Message msg = new Message();
        msg.what = 2;
        msg.obj = message;
        manager.handler.sendMessage(msg);
    }
}
