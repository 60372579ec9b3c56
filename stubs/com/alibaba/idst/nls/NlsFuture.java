package com.alibaba.idst.nls;

import com.alibaba.idst.nls.event.NlsEvent;
import com.alibaba.idst.nls.event.NlsListener;
import com.alibaba.idst.nls.protocol.NlsRequest;
import com.alibaba.idst.nls.protocol.NlsResponse;
import com.alibaba.idst.nls.session.SessionEvent;
import com.alibaba.idst.nls.session.SessionListener;

import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import org.jboss.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import org.jboss.netty.handler.codec.http.websocketx.TextWebSocketFrame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in (stubs/) for the NLS SDK's session: audio goes out as binary frames, the end of the
 * audio as the text frame {"finish":"1"}; each text frame from the server is one NlsResponse,
 * passed to the listener (status 200 as a message, any other as a failure).
 */
public class NlsFuture implements SessionListener {

    private final Channel channel;
    private final NlsListener listener;
    private final CountDownLatch handshake = new CountDownLatch(1);

    NlsFuture(Channel channel, NlsListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public void onHandshakeSucceeded(SessionEvent event) {
        handshake.countDown();
    }

    boolean awaitHandshake(long millis) throws InterruptedException {
        return handshake.await(millis, TimeUnit.MILLISECONDS);
    }

    void sendRequest(NlsRequest request) {
        channel.write(new TextWebSocketFrame(request.toJson()));
    }

    public void sendVoice(byte[] data, int offset, int length) {
        channel.write(new BinaryWebSocketFrame(ChannelBuffers.copiedBuffer(data, offset, length)));
    }

    public void sendFinishSignal() {
        channel.write(new TextWebSocketFrame("{\"finish\":\"1\"}"));
    }

    /** Last handler of a session's pipeline: the frames that WebSocketClientHandler passes on. */
    static class Handler extends SimpleChannelUpstreamHandler {

        private static NlsFuture session(ChannelHandlerContext ctx) {
            return (NlsFuture) NlsClient.listeners.get(ctx.getChannel());
        }

        @Override
        public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
            NlsFuture session = session(ctx);
            if (e.getMessage() instanceof TextWebSocketFrame && session != null) {
                NlsResponse response = NlsResponse.parse(((TextWebSocketFrame) e.getMessage()).getText());
                if (response.getStatus_code() == 200) {
                    session.listener.onMessageReceived(new NlsEvent(response, null));
                } else {
                    session.listener.onOperationFailed(new NlsEvent(response, response.getMessage()));
                }
            } else if (e.getMessage() instanceof CloseWebSocketFrame) {
                ctx.getChannel().close();
            }
        }

        @Override
        public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) {
            NlsFuture session = session(ctx);
            NlsClient.handshakers.remove(ctx.getChannel());
            NlsClient.listeners.remove(ctx.getChannel());
            if (session != null) {
                session.listener.onChannelClosed(new NlsEvent(null, null));
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
            NlsFuture session = session(ctx);
            String message = String.valueOf(e.getCause());
            ctx.getChannel().close();
            if (session != null) {
                session.listener.onOperationFailed(new NlsEvent(NlsResponse.failure(message), message));
            }
        }
    }
}
