/*
 * Runs camera operations on the Looper passed in, one message at a time: open, release, mute,
 * unmute, set or clear the stream id, and switch camera. Opening sets a preview size through
 * Resolution (720p when supported), NV21 when supported and continuous-video focus when offered.
 * It then sizes the callback buffer to one frame, attaches a SurfaceTexture made on first use and
 * starts preview. Unless muted, each full-size frame goes to NativeDataSourceManager under the
 * current stream id and under "LocalPreviewID", then its buffer is handed back. A request count
 * shared with the caller gates OPEN and RELEASE, and failed opens are re-posted after 3 seconds.
 */
package com.valvirex.module.call.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.log.L;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import vulture.module.call.nativemedia.NativeDataSourceManager;

class CameraHandler extends Handler implements Camera.PreviewCallback {
    /**
     * Values of Message.what read by handleMessage; any other value falls to the default branch
     * and does nothing.
     */
    final static int OPEN = 0;
    final static int RELEASE = 1;
    final static int MUTE = 2;
    final static int UNMUTE = 3;
    final static int REQUEST_STREAM = 4;
    final static int RELEASE_STREAM = 5;
    final static int SWITCH_CAMERA = 6;

    /**
     * Number of buffers fillBuffer queues; with only one, the camera has no free buffer while a
     * frame is being handled, so frames arriving then are skipped until onPreviewFrame hands the
     * buffer back.
     */
    private static final int BUFFER_SIZE = 1;
    private static final String TAG = "CameraHandler";
    /**
     * Read but never changed here; OPEN proceeds only while it is above zero and RELEASE only when
     * it is zero or below.
     */
    private final AtomicInteger mRequestCount;
    /**
     * Passed on as quarter turns, so 270 becomes 3.
     */
    private volatile int mVideoRotationDegree = 0;
    private Camera mCamera;
    private Camera.Parameters mParams;
    private SurfaceTexture mSurfaceTexture;

    /**
     * Byte size of one NV21 frame, set in setParameters; frames of any other length are dropped in
     * onPreviewFrame.
     */
    private int mBufferLength;
    /**
     * Reset to 0 on release so the next setParameters never sees the new size as unchanged and
     * always configures the camera.
     */
    private int mWidth;
    private int mHeight;
    private boolean mMute;
    /**
     * Set by REQUEST_STREAM and cleared by RELEASE_STREAM; while null, frames go only to the local
     * preview id.
     */
    private String mSourceId;
    private int mCameraId;
    private static final int LOG_FRAME_COUNT = 150;
    private int mPreviewCount;

    public CameraHandler(Looper looper, AtomicInteger requestCount) {
        super(looper);
        mRequestCount = requestCount;
    }

    /**
     * Kept across releases and switches, so every camera opened later previews into the same
     * texture.
     */
    public SurfaceTexture getSurfaceTexture() {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = initSurfaceTexture();
        }
        return mSurfaceTexture;
    }

    private SurfaceTexture initSurfaceTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
        return new SurfaceTexture(textures[0]);
    }

    @Override
    public void handleMessage(Message msg) {
        L.i(TAG, String.format("handleMessage %d", msg.what));
        switch (msg.what) {
            case RELEASE:
                // A release waits for the count to drop, so an open requested after the release
                // was posted keeps the camera running.
                int count = mRequestCount.get();
                if (count <= 0) {
                    if (mCamera != null) {
                        try {
                            mCamera.stopPreview();
                            mCamera.setPreviewCallbackWithBuffer(null);
                            mCamera.release();
                            mCamera = null;
                            mWidth = 0;
                            mHeight = 0;
                            mMute = false;
                        } catch (Exception e) {
                            L.e(TAG, "ignore camera release error. " + e.getMessage());
                            try {
                                mCamera.release();
                            } catch (Exception ignored) {
                            }
                            mCamera = null;
                            mWidth = 0;
                            mHeight = 0;
                        }
                        L.i(TAG, "camera release.");
                    }
                    L.i(TAG, "camera released.");
                } else {
                    L.e(TAG, "ignore release since open request count is " + count);
                }
                break;

            case MUTE:
                mMute = true;
                break;

            case UNMUTE:
                mMute = false;
                break;

            case OPEN:
                // The count may have fallen to zero between posting and handling, in which case
                // nothing is opened.
                if (mRequestCount.get() <= 0) {
                    L.i(TAG, "All open request has been cancelled");
                    break;
                }
                // An already open camera is not reopened, but the steps after this branch still
                // reattach the texture, requeue a buffer and restart preview.
                if (mCamera != null) {
                    L.w(TAG, "ignore open camera request since camera was open already.");
                } else {
                    int cameraId = (Integer) msg.obj;
                    if (!tryOpen(cameraId)) {
                        L.e(TAG, "open Camera error, retry in 3 seconds.");
                        // The original message is recycled once handleMessage returns, so a copy
                        // is posted; returning here also skips the closing log line.
                        sendMessageDelayed(Message.obtain(msg), 3000L);
                        return;
                    }
                    // setParameters edits this object, so it must be read from the new camera
                    // first.
                    mParams = mCamera.getParameters();
                    setParameters(Resolution.RESOLUTION_720P.width, Resolution.RESOLUTION_720P.height);
                    mCameraId = cameraId;
                    L.i(TAG, "camera open.");
                }
                try {
                    mCamera.setPreviewTexture(getSurfaceTexture());
                } catch (IOException e) {
                    L.e(TAG, "onCameraOpen: error when setPreviewTexture");
                }
                // Must come after setParameters, because the buffer size is taken from
                // mBufferLength.
                fillBuffer();
                mCamera.startPreview();
                L.i(TAG, "camera preview start");
                break;

            case REQUEST_STREAM:
                String sourceID = (String) msg.obj;
                mSourceId = sourceID;
                break;
            case RELEASE_STREAM:
                // A null id clears any stream, while an id that no longer matches is ignored so it
                // cannot end a newer stream.
                if (msg.obj == null || msg.obj.equals(mSourceId)) {
                    mSourceId = null;
                }
                break;

            // Not gated by the request count; with no camera open, stopPreview throws a
            // NullPointerException that the catch absorbs, and the switch then acts as a plain
            // open.
            case SWITCH_CAMERA:
                L.i(TAG, "switch camera");
                try {
                    mCamera.stopPreview();
                    mCamera.setPreviewCallbackWithBuffer(null);
                    mCamera.release();
                    mCamera = null;
                    mWidth = 0;
                    mHeight = 0;
                    mMute = false;
                } catch (Exception e) {
                    L.e(TAG, "ignore camera release error. " + e.getMessage());
                    if (mCamera != null) {
                        try {
                            mCamera.release();
                        } catch (Exception ignored) {
                        }
                    }
                    mCamera = null;
                    mWidth = 0;
                    mHeight = 0;
                }
                // A retry re-posts SWITCH_CAMERA; by then mCamera is null, so the release step
                // again ends in the catch before reopening.
                int cameraId = (Integer) msg.obj;
                if (!tryOpen(cameraId)) {
                    L.e(TAG, "open Camera error, retry in 3 seconds.");
                    sendMessageDelayed(Message.obtain(msg), 3000L);
                    return;
                }
                mParams = mCamera.getParameters();
                setParameters(Resolution.RESOLUTION_720P.width, Resolution.RESOLUTION_720P.height);
                mCameraId = cameraId;
                L.i(TAG, "camera open.");
                try {
                    mCamera.setPreviewTexture(getSurfaceTexture());
                } catch (IOException e) {
                    L.e(TAG, "onCameraOpen: error when setPreviewTexture");
                }
                fillBuffer();
                mCamera.startPreview();
                L.i(TAG, "camera preview start");
                break;
            default:
                break;
        }
        L.i(TAG, String.format("handleMessage %d done", msg.what));
    }

    /**
     * Camera.open throws a RuntimeException when the device cannot be opened; the error is turned
     * into false and mCamera keeps its earlier value, which is null on both calling paths.
     */
    private boolean tryOpen(int cameraId) {
        boolean ok = true;
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            L.e(TAG, "Camera open error", e);
            ok = false;
        }
        return ok;
    }

    private void fillBuffer() {
        for (int i = 0; i < BUFFER_SIZE; i++) {
            byte[] cameraBuf = new byte[mBufferLength];
            mCamera.addCallbackBuffer(cameraBuf);
        }
        mCamera.setPreviewCallbackWithBuffer(this);
        mPreviewCount = 0;
    }

    /**
     * Uses the exact size if the device lists it, otherwise the size Resolution picks from the
     * list. Returns false without touching the camera when that size equals the current one.
     * Neither caller reads the result.
     */
    private boolean setParameters(int width, int height) {
        List<Camera.Size> list = mParams.getSupportedPreviewSizes();
        boolean matched = Resolution.hasMatchedSize(list, width, height);
        if (matched) {
            if (width == mWidth && height == mHeight) {
                return false;
            }
            mParams.setPreviewSize(width, height);
            mWidth = width;
            mHeight = height;
        } else {
            Resolution resolution = Resolution.getCompatibleResolution(list, width, height);
            if (resolution.width == mWidth && resolution.height == mHeight) {
                return false;
            }
            mParams.setPreviewSize(resolution.width, resolution.height);
            mWidth = resolution.width;
            mHeight = resolution.height;
        }

        List<Integer> passList = Collections.emptyList();
        try {
            passList = mParams.getSupportedPreviewFormats();
        } catch (Exception e) {
            L.e(TAG, "Camera get supported preview formats error , " + e.getMessage());
        }

        // mBufferLength below is computed for NV21 even when the format is not supported and so
        // not set.
        int fmt = ImageFormat.NV21;
        if (passList.contains(fmt)) {
            mParams.setPreviewFormat(fmt);
        } else {
            L.e(TAG, "preview format unspported!");
        }

        // NV21 has 12 bits per pixel, so 1280x720 gives 1280*720*12/8 = 1,382,400 bytes.
        mBufferLength = (mWidth * mHeight * ImageFormat.getBitsPerPixel(fmt)) / 8;

        // Continuous-video focus is chosen only if offered; otherwise the camera keeps its default
        // focus mode.
        List<String> FocusModes = mParams.getSupportedFocusModes();
        if (FocusModes != null && FocusModes.size() > 0) {
            for (String FocusMode : FocusModes) {
                if (FocusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    mParams.setFocusMode(FocusMode);
                    break;
                }
            }
        }

        // Size, format and focus go to the camera in one call; a failure is logged and the
        // frame-rate steps below still run.
        try {
            L.i(TAG,
                    String.format("frame format is %d, width is %d, height is %d, buf size is %d",
                            fmt, mWidth, mHeight, mBufferLength));
            mCamera.setParameters(mParams);
        } catch (Exception exception) {
            L.e(TAG, "CameraHolder setParameter exception", exception);
        }

        // The range is in thousandths of a frame per second and its upper bound is capped at 15
        // fps, so [7000, 30000] becomes [7000, 15000].
        int[] fpsRange = new int[2];
        mParams.getPreviewFpsRange(fpsRange);
        int fps = Math.min(fpsRange[1], 15000);
        try {
            fpsRange[1] = fps;
            mParams.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
            mCamera.setParameters(mParams);
        } catch (Exception e) {
            L.w(TAG, "setPreviewFpsRange failed, " + Arrays.toString(fpsRange));
        }
        try {
            // The older whole-number rate gets the same cap, 15000 / 1000 = 15.
            mParams.setPreviewFrameRate(fps / 1000);
            mCamera.setParameters(mParams);
        } catch (Exception e) {
            L.w(TAG, "setPreviewFrameRate failed, fps=" + (fps / 1000));
        }
        return true;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) {
            return;
        }
        // A dropped frame is not handed back, so that buffer leaves circulation.
        if (data.length != mBufferLength) {
            L.i(TAG, String.format("onPreviewFrame: drop buffer length %d(%d)", data.length,
                    mBufferLength));
            return;
        }
        // Post-increment compares 0 to 151 before the test passes, so the log fires on every 152nd
        // frame.
        if (mPreviewCount++ > LOG_FRAME_COUNT) {
            L.i(TAG, String.format(
                    "onPreviewFrame%d: mSourceId=%s, mWidth=%d, mHeight=%d, mBufferLength=%d",
                    LOG_FRAME_COUNT, mSourceId, mWidth, mHeight, mBufferLength));
            mPreviewCount = 0;
        }

        // Muted frames are still returned below, so preview keeps running.
        if (!mMute) {
            if (mSourceId != null) {
                NativeDataSourceManager.putVideoData(mSourceId, data, mBufferLength, mWidth,
                        mHeight, mVideoRotationDegree / 90, isFrontCamera());
            }
            NativeDataSourceManager
                    .putVideoData("LocalPreviewID", data, mBufferLength, mWidth, mHeight,
                            mVideoRotationDegree / 90, isFrontCamera());
        }

        // With a single buffer, no further frame arrives until this returns it.
        camera.addCallbackBuffer(data);
    }

    /**
     * Only camera id 1 counts as front.
     */
    private boolean isFrontCamera() {
        return mCameraId == 1;
    }

}
