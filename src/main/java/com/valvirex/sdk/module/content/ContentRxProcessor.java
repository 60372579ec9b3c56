/*
 * Polls a content server over HTTP for zipped frames, unpacks each into metadata and jpg slices,
 * assembles them with a SliceProcessor and hands the result to a ContentListener. Processing is
 * driven by messages on one handler: 1 carries a state change, 2 triggers a request, 3 carries
 * downloaded bytes and 4 reports a failed download, and MessageCallback routes each back to the
 * matching method here. The HTTP callback only posts messages, so parsing and state changes happen
 * through handler dispatch. Each finished download schedules the next request, a poll loop that
 * runs until the state returns to idle or an unsupported content type appears.
 */
package com.valvirex.sdk.module.content;

import android.http.HttpConnector;
import android.http.request.Get;
import android.http.response.HttpResponse;
import android.log.L;
import android.os.Message;
import android.os.SystemClock;
import android.util.ThreaderCallbackHandler;

import com.valvirex.module.call.data.ContentStateInfo;
import com.valvirex.util.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ContentRxProcessor {
    static final Logger logger = Logger.getLogger("ContentRxProcessor");
    private ContentListener listener;
    /**
     * Sequence of the last accepted frame, appended to each request URL; -1 marks that no frame
     * has been accepted since the last start or failure.
     */
    private volatile long originSeq = -1;
    /**
     * Elapsed-realtime stamp used by scheduleNextRequest to keep the 300 ms gap between requests.
     */
    private long lastRequestTime;
    private ThreaderCallbackHandler handler;
    /**
     * Only CONTENT_STATE_RECEIVING keeps the poll loop alive; in other states no retry is
     * scheduled and incoming data is dropped.
     */
    private volatile String state = "CONTENT_STATE_IDLE";
    private String key = "";
    private String resourceId = "";
    private String url = "";
    /**
     * Holds the request URL up to and including origin_seq=, so each request only appends the
     * current sequence.
     */
    private StringBuilder requestUrlBuilder;
    private SliceProcessor frameProcessor;
    /**
     * Scratch array reused by parseFrame to copy zip entries 1024 bytes at a time.
     */
    private byte[] buffer;
    private long userId;

    /**
     * Cleared by parseMetadata when an envelope type other than frames arrives, and set again on
     * each non-idle state change.
     */
    private boolean supportedType;

    public ContentRxProcessor(ContentListener listener) {
        this.lastRequestTime = SystemClock.elapsedRealtime();
        this.requestUrlBuilder = new StringBuilder();
        this.frameProcessor = new SliceProcessor();
        // Messages posted to this handler go to MessageCallback, which calls back into this
        // instance.
        this.handler = ThreaderCallbackHandler.create("ContentRxProcessor", 10, new MessageCallback(this));
        this.listener = listener;
        this.buffer = new byte[1024];
        this.supportedType = true;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void postStateInfo(ContentStateInfo crxInfo) {
        // Queued without delay so the state change is handled in order with requests and
        // downloaded data.
        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = crxInfo;
        this.sendMessage(msg, 0);
    }

    void handleContentState(ContentStateInfo crxInfo) {
        logger.info("handleCRXState " + crxInfo);
        if (crxInfo == null) {
            logger.warning("ContentRecvInfo is null");
        } else if (this.state.equals(crxInfo.getState())) {
            logger.info("ContentRecvInfo state is not changed!");
        } else {
            this.state = crxInfo.getState();
            // Any non-idle state starts capture, but requests are only rescheduled while the state
            // is CONTENT_STATE_RECEIVING.
            if ("CONTENT_STATE_IDLE".equals(crxInfo.getState())) {
                this.stopCapture();
            } else {
                this.startCapture(crxInfo);
                this.supportedType = true;
            }
        }
    }

    private void stopCapture() {
        logger.info("stopCRX");
        // Clearing the URL and removing queued request messages stops the loop; a request already
        // in flight may still post data, which handleContentData drops because the state is now
        // idle.
        this.requestUrlBuilder.setLength(0);
        this.removeMessages(2);
    }

    private void startCapture(ContentStateInfo crxInfo) {
        L.i("startCRX " + crxInfo);
        this.key = crxInfo.getKey();
        this.resourceId = crxInfo.getResourceId();
        this.url = crxInfo.getUrl();

        // Example: url base, resourceId r7 and userId 5 give
        // base/content_server/v1/getcontent?res_id=r7&user_id=5&platform=android&origin_seq=, to
        // which requestContent appends -1 on the first call.
        this.requestUrlBuilder.setLength(0);
        this.requestUrlBuilder.append(this.url);
        this.requestUrlBuilder.append("/content_server/v1/getcontent");
        this.requestUrlBuilder.append("?res_id=");
        this.requestUrlBuilder.append(this.resourceId);
        this.requestUrlBuilder.append("&user_id=" + userId + "&platform=android");
        this.requestUrlBuilder.append("&origin_seq=");
        // Restart without a sequence and drop any pending request before queuing the first one 300
        // ms out, so only one poll loop runs.
        this.originSeq = -1;
        this.removeMessages(2);
        Message msg = Message.obtain();
        msg.what = 2;
        this.sendMessage(msg, 300);
    }

    final void requestContent() {
        try {
            // Stamped before sending, so scheduleNextRequest measures the gap from the start of
            // this request.
            this.lastRequestTime = SystemClock.elapsedRealtime();
            // A malformed base URL throws here; the catch below turns that into a download failure
            // so the retry path still runs.
            URI uri = new URI(requestUrlBuilder.toString() + originSeq);
            logger.info(requestUrlBuilder.toString() + originSeq);

            Get getRequest = new Get(uri);
            getRequest.setKey(this.key);

            HttpConnector.postExecute(getRequest, new HttpConnector.Callback() {
                @Override
                public void onDone(HttpResponse resp) {
                    // Results are posted back as messages rather than handled here, so frame
                    // parsing and state changes go through the handler.
                    if (resp.isSuccess()) {
                        if (resp.getData() instanceof ByteBuffer) {
                            ByteBuffer data = (ByteBuffer) resp.getData();
                            postFrameData(data);
                        }
                    } else {
                        logger.info("on down failed, resp = " + resp.toString());
                        postDownloadFailure();
                    }

                }

                @Override
                public void onException(Exception ex) {
                    logger.info("on down exception");
                    ex.printStackTrace();
                    postDownloadFailure();
                }
            }, this.key);
        } catch (Exception ex) {
            ex.printStackTrace();
            this.postDownloadFailure();
        }
    }

    private void sendMessage(Message msg, long delayMillis) {
        try {
            if (this.handler != null) {
                // A zero delay sends at once; any error is only logged.
                if (delayMillis == 0) {
                    this.handler.sendMessage(msg);
                } else {
                    this.handler.sendMessageDelayed(msg, delayMillis);
                }
            }
        } catch (Exception exception) {
            logger.warning("sendMessage2Handler fail " + exception.toString());
        }

    }

    private void removeMessages(int what) {
        try {
            if (this.handler != null) {
                this.handler.removeMessages(what);
            }
        } catch (Exception exception) {
            logger.warning("sendMessage2Handler fail " + exception.toString());
        }

    }

    private void postFrameData(ByteBuffer data) {
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = data.array();
        this.sendMessage(msg, 0);
    }

    final void postDownloadFailure() {
        Message msg = Message.obtain();
        msg.what = 4;
        this.sendMessage(msg, 0);
    }

    final void handleDownloadFailure() {
        logger.info("down load failed");
        // A failure resets the sequence and retries after a fixed 300 ms, but only while
        // receiving; in any other state the loop ends here.
        this.originSeq = -1;
        if (this.state.equals("CONTENT_STATE_RECEIVING")) {
            Message msg = Message.obtain();
            msg.what = 2;
            this.sendMessage(msg, 300);
        } else {
            logger.info("handleDownloadFailure on idle state, ignore");
        }
    }

    void handleContentData(byte[] buffer) {
        if (!this.state.equals("CONTENT_STATE_RECEIVING")) {
            logger.info("handleContentData frame data is not valid");
        } else {
            // Parsing must run before the supportedType check, because parseMetadata clears that
            // flag when it meets a non-frames envelope.
            ContentFrame frame = this.parseFrame(buffer);
            boolean done;
            if (!this.supportedType) {
                logger.info("unsupport content Type");
                // Switching to idle without scheduling another request ends polling until a new
                // non-idle state arrives.
                this.state = "CONTENT_STATE_IDLE";
                if (this.listener != null) {
                    this.listener.onUnsupportedContent();
                }
            } else if (frame != null && frame.isValid()) {
                done = this.processSlices(frame);
                if (done) {
                    if (this.listener != null) {
                        this.listener.onFrame(frame, this.frameProcessor.getConcatFrames());
                    }

                    // On success the next request carries this frame's sequence; both failure
                    // branches below reset it to -1 and keep polling.
                    this.originSeq = frame.getMetadata().getOriginSeq();
                    this.scheduleNextRequest();
                    return;
                }

                logger.info("handleContentData fail to process content slices");
                originSeq = -1;
                this.scheduleNextRequest();
            } else {
                logger.info("handleContentData frame info is not valid");
                originSeq = -1;
                this.scheduleNextRequest();
            }

        }
    }

    // The payload is a zip holding metadata.txt and the jpg slices of one frame.
    private ContentFrame parseFrame(byte[] buffer) {
        // Returns null if any read or decode step throws; an archive without metadata.txt yields a
        // frame whose metadata was never set, and entries that are neither metadata.txt nor .jpg
        // are skipped.
        ContentFrame frame;

        ZipInputStream zis = null;

        try {
            frame = new ContentFrame();
            frame.setSlices(new HashMap<String, byte[]>());

            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            zis = new ZipInputStream(bais);
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                String name = entry.getName();

                ByteArrayOutputStream baos;

                if (name.equals("metadata.txt")) {
                    baos = new ByteArrayOutputStream();

                    while (true) {
                        int count;
                        if ((count = zis.read(this.buffer, 0, this.buffer.length)) > 0) {
                            baos.write(this.buffer, 0, count);
                            continue;
                        }
                        // Metadata is parsed only once read returns no more bytes, i.e. the entry
                        // is complete; a null result stores a null holder.
                        ContentFrameMetadata metadata = this.parseMetadata(baos.toByteArray());
                        MetadataHolder holder = metadata != null ? new MetadataHolder(metadata) : null;
                        frame.setMetadata(holder);
                        break;
                    }
                } else if (name.endsWith(".jpg")) {
                    baos = new ByteArrayOutputStream();

                    int count;
                    while ((count = zis.read(this.buffer, 0, this.buffer.length)) > 0) {
                        baos.write(this.buffer, 0, count);
                    }

                    // Slices are keyed by entry name, so a repeated name keeps only the last copy.
                    frame.getSlices().put(name, baos.toByteArray());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            frame = null;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }

        return frame;
    }

    private ContentFrameMetadata parseMetadata(byte[] buffer) {
        ContentFrameMetadata metadata = null;

        try {
            ByteBuffer data = ByteBuffer.wrap(buffer);
            // Decoding takes two steps: the outer envelope gives a type and a data payload, and
            // only a frames envelope has its data decoded into ContentFrameMetadata.
            ContentEnvelope envelope = JsonUtil.toObject(data, ContentEnvelope.class);
            if (envelope == null) {
                metadata = null;
            } else if (!envelope.getType().equals("frames")) {
                logger.info("invalid content type " + envelope.getType());
                // Side effect read by handleContentData once parseFrame returns, which then goes
                // idle and reports unsupported content.
                this.supportedType = false;
                metadata = null;
            } else {
                if (envelope.getData() != null) {
                    metadata = JsonUtil.toObject(envelope.getData(), ContentFrameMetadata.class);
                }

                logger.info("metadata " + metadata);
            }
        } catch (Exception ex) {
            // Any exception leaves the result null, which parseFrame stores as a null metadata
            // holder.
            ex.printStackTrace();
        }

        return metadata;
    }

    private boolean processSlices(ContentFrame frame) {
        // concatSlices runs only after addFrame accepts the frame; either step returning false
        // counts as a failed frame.
        return this.frameProcessor.addFrame(frame) ? this.frameProcessor.concatSlices() : false;
    }

    // Requests are spaced at least 300 ms apart.
    private void scheduleNextRequest() {
        // Example: 120 ms after the last request the delay is 300 - 120 = 180 ms; after 450 ms, or
        // if the clock has not moved past lastRequestTime, it is 1 ms.
        if (this.state.equals("CONTENT_STATE_RECEIVING")) {
            long now = SystemClock.elapsedRealtime();
            long delayMillis;
            if (now <= this.lastRequestTime) {
                delayMillis = 1L;
            } else {
                delayMillis = now - this.lastRequestTime;
                if (delayMillis < 300L) {
                    delayMillis = 300L - delayMillis;
                } else {
                    delayMillis = 1L;
                }
            }

            this.lastRequestTime = now;
            Message msg = Message.obtain();
            msg.what = 2;
            this.sendMessage(msg, delayMillis);
        }

    }
}
