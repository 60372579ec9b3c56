package com.valvirex.module.call.camera;

import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Front of the camera for the call module: each operation becomes a message to the
 * {@link CameraHandler} on the camera thread. Camera id 1 is the front camera, used by default.
 */
public class CameraHolder {

    private final AtomicInteger requestCount = new AtomicInteger();
    private final CameraHandler handler;
    private int cameraId = 1;

    public CameraHolder() {
        HandlerThread thread = new HandlerThread("CameraThread");
        thread.start();
        handler = new CameraHandler(thread.getLooper(), requestCount);
    }

    public void openCamera() {
        requestCount.incrementAndGet();
        handler.obtainMessage(CameraHandler.OPEN, cameraId).sendToTarget();
    }

    /** Cancels every open request, so the camera is released. */
    public void closeCamera() {
        requestCount.set(0);
        handler.sendEmptyMessage(CameraHandler.RELEASE);
    }

    public void mute() {
        handler.sendEmptyMessage(CameraHandler.MUTE);
    }

    public void unmute() {
        handler.sendEmptyMessage(CameraHandler.UNMUTE);
    }

    public void switchCamera(boolean front) {
        cameraId = front ? 1 : 0;
        handler.obtainMessage(CameraHandler.SWITCH_CAMERA, cameraId).sendToTarget();
    }

    public void requestVideoStream(String sourceId, int op, int width) {
        handler.obtainMessage(CameraHandler.REQUEST_STREAM, sourceId).sendToTarget();
    }

    public void releaseVideoStream(String sourceId) {
        handler.obtainMessage(CameraHandler.RELEASE_STREAM, sourceId).sendToTarget();
    }
}
