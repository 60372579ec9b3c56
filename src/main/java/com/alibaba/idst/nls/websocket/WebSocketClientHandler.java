/*
 * Netty upstream handler that finishes the WebSocket client handshake on the first HTTP response
 * of a channel and then tells that channel's session listener it succeeded. Afterwards it rejects
 * stray HTTP responses and passes WebSocket frames further up the pipeline. The
 * NlsClient.handshakers and NlsClient.listeners maps, keyed by channel, must hold entries for the
 * channel before its response arrives.
 */
package com.alibaba.idst.nls.websocket;

import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.session.SessionEvent;
import com.alibaba.idst.nls.session.SessionListener;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.handler.codec.http.HttpResponse;
import org.jboss.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import org.jboss.netty.handler.codec.http.websocketx.WebSocketFrame;
import org.jboss.netty.util.CharsetUtil;

/**
 * 协议切换后使用WebSocket的消息处理协议
 */
public class WebSocketClientHandler extends SimpleChannelUpstreamHandler {

    @Override
    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
        Channel channel = ctx.getChannel();
        WebSocketClientHandshaker handshaker = NlsClient.handshakers.get(channel);
        // A null or completed handshaker skips this block, so messages after the handshake go to
        // the type checks below.
        if (handshaker != null && !handshaker.isHandshakeComplete()) {
            // The cast assumes the first message before completion is an HttpResponse.
            handshaker.finishHandshake(channel, (HttpResponse) e.getMessage());
            
            SessionEvent evt = new SessionEvent();
            evt.setChannel(channel);
            SessionListener listener = NlsClient.listeners.get(channel);
            if(listener == null) {
            	throw new Exception("Can't locate the session object.");
            }
            listener.onHandshakeSucceeded(evt);
            // Returning keeps the handshake response from reaching the HttpResponse check below,
            // which would throw.
            return;
        }

        if (e.getMessage() instanceof HttpResponse) {
            HttpResponse response = (HttpResponse) e.getMessage();
            throw new Exception("Unexpected HttpResponse (status=" + response.getStatus() + ", "
                                + "content=" + response.getContent().toString(CharsetUtil.UTF_8) + ")");
        }

        if (e.getMessage() instanceof WebSocketFrame) {
            // Only frames travel upstream; any other message type is dropped here.
            ctx.sendUpstream(e);
        }
    }
}
