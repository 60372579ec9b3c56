/*
 * Answers a speech client without recognising any words, unlike a real recognition service. start
 * binds one Netty server per JVM and stores the bound channel as a system property, so later calls
 * return early; each connection gets its own Session after HTTP decoding. The Session upgrades
 * /realtime requests to a websocket and keeps the first text frame as the request, replying 400
 * and closing when refusal finds fault. It buffers later binary frames and sends interim text once
 * at least 16000 bytes have arrived since the last report; a finish frame brings the final text
 * and the close.
 */
package standin;

import com.alibaba.fastjson.JSONObject;

import org.jboss.netty.bootstrap.ServerBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioServerSocketChannelFactory;
import org.jboss.netty.handler.codec.http.DefaultHttpResponse;
import org.jboss.netty.handler.codec.http.HttpChunkAggregator;
import org.jboss.netty.handler.codec.http.HttpRequest;
import org.jboss.netty.handler.codec.http.HttpRequestDecoder;
import org.jboss.netty.handler.codec.http.HttpResponseEncoder;
import org.jboss.netty.handler.codec.http.HttpResponseStatus;
import org.jboss.netty.handler.codec.http.HttpVersion;
import org.jboss.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import org.jboss.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import org.jboss.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import org.jboss.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import org.jboss.netty.handler.codec.http.websocketx.WebSocketServerHandshakerFactory;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Stand-in for the realtime speech recognition server (a service that can't be had; no served
 * package recognises speech). A Netty 3 websocket server on loopback, port "standin.speech.port"
 * (18081 by default, the app's soft_audio_text_port), path /realtime. Per session it takes the
 * request (a text frame), 16 kHz 16-bit little-endian PCM (binary frames) and {"finish":"1"}, and
 * answers as the protocol does: interim results (sentence status 1) while audio arrives, the
 * final sentence (status 0, finish "1") at the end, then closes. Its "recognition" is derived from
 * the audio: the text names how much voiced sound it received ("语音1.5秒"; silence gives "").
 */
public class SpeechServer {

    public static final int PORT = Integer.getInteger("standin.speech.port", 18081);
    private static final String KEY = "standin.speech.server";
    /** Interim results once per this many new bytes (0.5 s of audio). */
    private static final int INTERIM_BYTES = 16000;

    /** Starts the server once per JVM. */
    public static synchronized void start() {
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        ServerBootstrap bootstrap = new ServerBootstrap(new NioServerSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
        bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
            @Override
            public ChannelPipeline getPipeline() {
                ChannelPipeline pipeline = Channels.pipeline();
                pipeline.addLast("decoder", new HttpRequestDecoder());
                pipeline.addLast("aggregator", new HttpChunkAggregator(65536));
                pipeline.addLast("encoder", new HttpResponseEncoder());
                pipeline.addLast("session", new Session());
                return pipeline;
            }
        });
        Channel server = bootstrap.bind(new InetSocketAddress("127.0.0.1", PORT));
        System.getProperties().put(KEY, server);
    }

    /** The text for 16-bit little-endian PCM: the voiced time, in 100 ms frames above a level. */
    static String recognise(byte[] pcm, int sampleRate) {
        int frame = sampleRate / 10;
        int voiced = 0;
        // At 16 kHz a frame is 1600 samples (3200 bytes), and a tail shorter than that is ignored;
        // a frame counts as voiced when its RMS exceeds 300, so 15 voiced frames give 语音1.5秒.
        for (int start = 0; start + frame * 2 <= pcm.length; start += frame * 2) {
            double sum = 0;
            for (int i = start; i < start + frame * 2; i += 2) {
                int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (double) sample * sample;
            }
            if (Math.sqrt(sum / frame) > 300) {
                voiced++;
            }
        }
        return voiced == 0 ? "" : "语音" + (voiced / 10) + "." + (voiced % 10) + "秒";
    }

    static class Session extends SimpleChannelUpstreamHandler {
        private WebSocketServerHandshaker handshaker;
        private JSONObject request;
        private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
        private int reported;

        @Override
        public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
            Channel channel = ctx.getChannel();
            Object message = e.getMessage();
            if (message instanceof HttpRequest) {
                HttpRequest http = (HttpRequest) message;
                if (!http.getUri().startsWith("/realtime")) {
                    channel.write(new DefaultHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.NOT_FOUND))
                            .addListener(ChannelFutureListener.CLOSE);
                    return;
                }
                WebSocketServerHandshakerFactory factory =
                        new WebSocketServerHandshakerFactory("ws://127.0.0.1:" + PORT + "/realtime", null, false);
                handshaker = factory.newHandshaker(http);
                if (handshaker == null) {
                    factory.sendUnsupportedWebSocketVersionResponse(channel);
                } else {
                    handshaker.handshake(channel, http);
                }
            } else if (message instanceof CloseWebSocketFrame) {
                handshaker.close(channel, (CloseWebSocketFrame) message);
            } else if (message instanceof TextWebSocketFrame) {
                JSONObject json = JSONObject.parseObject(((TextWebSocketFrame) message).getText());
                if (request == null) {
                    request = json;
                    String refused = refusal(json);
                    if (refused != null) {
                        send(channel, 400, "0", refused, null, 0).addListener(ChannelFutureListener.CLOSE);
                    }
                } else if ("1".equals(json.getString("finish"))) {
                    send(channel, 200, "1", null, text(), 0).addListener(ChannelFutureListener.CLOSE);
                }
            } else if (message instanceof BinaryWebSocketFrame && request != null) {
                ChannelBuffer data = ((BinaryWebSocketFrame) message).getBinaryData();
                byte[] bytes = new byte[data.readableBytes()];
                data.readBytes(bytes);
                audio.write(bytes, 0, bytes.length);
                if (audio.size() - reported >= INTERIM_BYTES) {
                    reported = audio.size();
                    send(channel, 200, "0", null, text(), 1);
                }
            }
        }

        /** Why the request is refused, or null: the protocol takes 16-bit PCM from a signed client. */
        private static String refusal(JSONObject json) {
            if (!"pcm".equals(json.getString("format"))) {
                return "unsupported format " + json.getString("format");
            }
            if (json.getIntValue("sample_rate") <= 0) {
                return "bad sample_rate";
            }
            String auth = json.getString("authorization");
            if (auth == null || auth.indexOf(':') <= 0) {
                return "not authorized";
            }
            return null;
        }

        private String text() {
            return recognise(audio.toByteArray(), request.getIntValue("sample_rate"));
        }

        private static org.jboss.netty.channel.ChannelFuture send(Channel channel, int status, String finish,
                String errorMessage, String text, int sentenceStatus) {
            JSONObject response = new JSONObject(true);
            response.put("status_code", status);
            response.put("finish", finish);
            if (errorMessage != null) {
                response.put("message", errorMessage);
            } else {
                JSONObject result = new JSONObject(true);
                result.put("status_code", sentenceStatus);
                result.put("text", text);
                response.put("result", result);
            }
            return channel.write(new TextWebSocketFrame(response.toJSONString()));
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
            ctx.getChannel().close();
        }
    }
}
