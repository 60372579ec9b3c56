/*
 * Checks the QR scan path from a page. The bridge's qRCodeCapture starts ZXingCaptureActivity for
 * a result with REQ_QR_CODE. The test opens that screen with camera permission granted and its
 * preview surface created, then feeds preview frames through the shadow camera. A frame with no
 * code must leave the screen open. A frame with a code must finish it with RESULT_OK. Passing that
 * result back to the web screen must make it call the page's callback with the decoded text. The
 * helpers build NV21 frames and pump the main looper while the decoder runs on its own thread.
 */
package com.zennotec.android.widget.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.library.android.widget.R;
import com.library.android.widget.browser.XWebJsBridge;
import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class ZXingCaptureActivityTest {

	/** An NV21 preview frame: white, with the QR code of text in its middle (none when text is null). */
	static byte[] frame(int width, int height, String text) throws Exception {
		// NV21 is a full Y plane of width*height bytes plus interleaved chroma at quarter
		// resolution, half as many bytes again; e.g. 640x480 gives 307200 + 153600 = 460800.
		byte[] nv21 = new byte[width * height * 3 / 2];
		// Luma 255 is white and chroma 128 is neutral, so the frame starts out blank and
		// colorless.
		Arrays.fill(nv21, 0, width * height, (byte) 255);
		Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
		if (text != null) {
			// The code is a square three quarters of the height, centred; e.g. at 640x480 it is
			// 360 by 360 with left (640-360)/2 = 140 and top (480-360)/2 = 60.
			int side = height * 3 / 4;
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
			int left = (width - side) / 2, top = (height - side) / 2;
			for (int y = 0; y < side; y++) {
				for (int x = 0; x < side; x++) {
					if (code.get(x, y)) {
						// Dark modules become luma 0 in the Y plane at row top+y and column
						// left+x; the chroma stays neutral.
						nv21[(top + y) * width + left + x] = 0;
					}
				}
			}
		}
		return nv21;
	}

	/** Runs the main looper until the screen finishes or the time is up (the decoder has its own thread). */
	static void idleUntilFinishing(Activity activity, long millis) throws InterruptedException {
		// Uses a wall-clock deadline because the decoder works in real time on another thread; the
		// first idle runs work that is already posted before the loop checks.
		long end = System.currentTimeMillis() + millis;
		shadowOf(Looper.getMainLooper()).idle();
		while (!activity.isFinishing() && System.currentTimeMillis() < end) {
			// The 20 ms sleep gives the decoder thread time to post its result to the main looper
			// before the next idle.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens the screen the page asked for, with the camera granted and its preview surface up. */
	static ZXingCaptureActivity startScanning(Intent request) {
		// Camera permission is granted before the screen is built.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		ZXingCaptureActivity activity = Robolectric.buildActivity(ZXingCaptureActivity.class, request).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
		// Robolectric's fake holder does not report the surface on its own, so each registered
		// callback is told it was created.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return activity;
	}

	@Test
	public void aPageScanGetsTheQrCodeOfAPreviewFrameAfterAFrameWithout() throws Exception {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/main");
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		XWebJsBridge bridge = (XWebJsBridge) shadowOf(web.getmXWebView()).getJavascriptInterface("JSCallJava");
		bridge.qRCodeCapture("onScanned");
		ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(ZXingCaptureActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(XWebViewActivity.REQ_QR_CODE, request.requestCode);

		ZXingCaptureActivity activity = startScanning(request.intent);
		Camera camera = activity.camera;
		assertTrue(shadowOf(camera).isPreviewing());
		Camera.Size size = camera.getParameters().getPreviewSize();

		// A blank frame must decode to nothing: 1500 ms of pumping without finishing shows that it
		// was not taken as a result.
		shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, null));
		idleUntilFinishing(activity, 1500);
		assertFalse(activity.isFinishing());

		// A second frame at the camera's preview size carries the code; up to 10 s is allowed for
		// the decode and the finish.
		shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, "CASE-2026-0042"));
		idleUntilFinishing(activity, 10000);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

		// Robolectric does not pass results between activities, so the capture screen's result
		// intent is handed to the web screen as the answer to its request.
		shadowOf(web).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
		// The page's callback is called by name with the decoded text as a quoted argument.
		assertEquals("javascript:onScanned('CASE-2026-0042')", shadowOf(web.getmXWebView()).getLastLoadedUrl());
	}
}
