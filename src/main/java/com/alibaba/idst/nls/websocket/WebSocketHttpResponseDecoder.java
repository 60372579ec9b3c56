/*
 * Decides, by status code, whether an HTTP response has no body. A 101 keeps normal content
 * decoding, other 1xx codes and 204, 205 and 304 are treated as bodiless, and every other message
 * is decoded as usual.
 */
package com.alibaba.idst.nls.websocket;

import org.jboss.netty.handler.codec.http.HttpMessage;
import org.jboss.netty.handler.codec.http.HttpResponse;
import org.jboss.netty.handler.codec.http.HttpResponseDecoder;

/**
 * 用来处理HTTP协议
 *
 */
public class WebSocketHttpResponseDecoder extends HttpResponseDecoder {

    @Override
    protected boolean isContentAlwaysEmpty(final HttpMessage msg) {
        boolean empty = false;
        if (msg instanceof HttpResponse) {
            HttpResponse res = (HttpResponse) msg;
            int code = res.getStatus().getCode();

            // Correctly handle return codes of 1xx.
            // 101 Switching Protocols is the WebSocket handshake response; its body is not skipped.
            if (code == 101) {
                return false;
            }

            // For example, 100 reaches here and returns true.
            if (code < 200) {
                return true;
            }
            // For example, 200 matches no case, so empty stays false.
            switch (code) {
                case 204:
                case 205:
                case 304:
                    empty = true;
            }
        }
        return empty;
    }
}
