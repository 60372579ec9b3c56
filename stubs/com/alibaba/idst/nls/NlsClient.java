package com.alibaba.idst.nls;

import com.alibaba.idst.nls.event.NlsListener;
import com.alibaba.idst.nls.protocol.NlsRequest;
import com.alibaba.idst.nls.session.SessionListener;
import com.alibaba.idst.nls.websocket.WebSocketClientHandler;
import com.alibaba.idst.nls.websocket.WebSocketHttpResponseDecoder;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelLocal;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.group.ChannelGroup;
import org.jboss.netty.channel.group.DefaultChannelGroup;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.http.HttpRequestEncoder;
import org.jboss.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import org.jboss.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import org.jboss.netty.handler.codec.http.websocketx.WebSocketVersion;
import org.jboss.netty.handler.ssl.SslHandler;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

/**
 * Stand-in (stubs/) for the NLS speech SDK's client (no registry serves this API): each
 * createNlsFuture opens one websocket session over Netty 3 to ws(s)://host:port/path, with the
 * two SDK classes in the tree (WebSocketHttpResponseDecoder, WebSocketClientHandler) in its
 * pipeline. setHost takes "host" or "host/path".
 */
public class NlsClient {

    /** Handshaker of each open channel, read by WebSocketClientHandler. */
    public static final ChannelLocal<WebSocketClientHandshaker> handshakers = new ChannelLocal<WebSocketClientHandshaker>();
    /** Session of each open channel, told of the handshake by WebSocketClientHandler. */
    public static final ChannelLocal<SessionListener> listeners = new ChannelLocal<SessionListener>();

    /** How long a session may take to connect and finish its handshake. */
    private static final int CONNECT_MS = 5000;
    /** How long close() leaves open sessions to receive their last results. */
    private static final int CLOSE_WAIT_MS = 5000;

    private String host;
    private boolean ssl;
    private int port;
    private ClientBootstrap bootstrap;
    private final ChannelGroup channels = new DefaultChannelGroup("nls");

    public void setHost(String host) {
        this.host = host;
    }

    public void init(boolean ssl, int port) {
        this.ssl = ssl;
        this.port = port;
        bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
        bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
            @Override
            public ChannelPipeline getPipeline() throws Exception {
                ChannelPipeline pipeline = Channels.pipeline();
                if (NlsClient.this.ssl) {
                    SSLEngine engine = SSLContext.getDefault().createSSLEngine();
                    engine.setUseClientMode(true);
                    pipeline.addLast("ssl", new SslHandler(engine));
                }
                pipeline.addLast("decoder", new WebSocketHttpResponseDecoder());
                pipeline.addLast("encoder", new HttpRequestEncoder());
                pipeline.addLast("ws-handler", new WebSocketClientHandler());
                pipeline.addLast("nls-handler", new NlsFuture.Handler());
                return pipeline;
            }
        });
    }

    /** Connects, shakes hands and sends the request; the returned session then takes the audio. */
    public NlsFuture createNlsFuture(NlsRequest request, NlsListener listener) throws Exception {
        int slash = host.indexOf('/');
        String hostName = slash < 0 ? host : host.substring(0, slash);
        String path = slash < 0 ? "/" : host.substring(slash);
        URI uri = new URI((ssl ? "wss" : "ws") + "://" + hostName + ":" + port + path);
        ChannelFuture connect = bootstrap.connect(new InetSocketAddress(hostName, port));
        if (!connect.awaitUninterruptibly(CONNECT_MS) || !connect.isSuccess()) {
            throw new Exception("Can't connect to " + uri, connect.getCause());
        }
        Channel channel = connect.getChannel();
        channels.add(channel);
        NlsFuture future = new NlsFuture(channel, listener);
        listeners.set(channel, future);
        WebSocketClientHandshaker handshaker = new WebSocketClientHandshakerFactory()
                .newHandshaker(uri, WebSocketVersion.V13, null, false, null);
        handshakers.set(channel, handshaker);
        handshaker.handshake(channel);
        if (!future.awaitHandshake(CONNECT_MS)) {
            channel.close();
            throw new Exception("Websocket handshake with " + uri + " failed");
        }
        future.sendRequest(request);
        return future;
    }

    /**
     * Lets the open sessions receive their last results (the server closes each after its final
     * answer), then closes them and the client's threads; returns at once.
     */
    public void close() {
        if (bootstrap == null) {
            return;
        }
        final ClientBootstrap closing = bootstrap;
        bootstrap = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Channel channel : channels) {
                    channel.getCloseFuture().awaitUninterruptibly(CLOSE_WAIT_MS);
                }
                channels.close().awaitUninterruptibly();
                closing.releaseExternalResources();
            }
        }, "NlsClient-close").start();
    }
}
