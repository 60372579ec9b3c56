/*
 * Runs a QR scan. The camera preview feeds one frame at a time to a decode thread, and the result
 * goes back to the main thread. One handleMessage serves both handlers, so the message code
 * decides which thread runs a branch. The camera opens only when permission, the surface and the
 * decode handler are all present, and whichever arrives last calls openCamera. A failed frame
 * re-arms the one-shot callback; a decoded one beeps and finishes with the text.
 */
package com.zennotec.android.widget.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.library.android.widget.R;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR scan screen: shows the camera preview, decodes preview frames on a decode thread with
 * zxing, beeps and returns the text under "QRCodeResult" (RESULT_OK). Back returns RESULT_CANCELED.
 */
public class ZXingCaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback, Handler.Callback {

	public static final String RESULT_KEY = "QRCodeResult";
	private static final int REQ_CAMERA = 1;

	/**
	 * This handler runs on the main looper with this activity as its callback, so decode results
	 * reach handleMessage on the UI thread.
	 */
	private final Handler resultHandler = new Handler(Looper.getMainLooper(), this);
	private final MultiFormatReader reader = new MultiFormatReader();
	private HandlerThread decodeThread;
	private Handler decodeHandler;
	Camera camera;
	private SurfaceHolder surfaceHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxing_capture);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// Limiting the formats to QR_CODE keeps the reader from trying other barcode types on each
		// frame.
		hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
		reader.setHints(hints);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new thread is made on each resume, since onPause quits the previous thread's looper.
		decodeThread = new HandlerThread("zxing-decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper(), this);
		// If the surface is not ready yet, surfaceCreated opens the camera later.
		if (!cameraGranted()) {
			requestPermissions(new String[] { Manifest.permission.CAMERA }, REQ_CAMERA);
		} else if (surfaceHolder != null) {
			openCamera();
		}
	}

	@Override
	protected void onPause() {
		if (camera != null) {
			// The callback is cleared before release. camera is set to null so that openCamera's
			// check lets the next resume reopen it.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		// The quit message goes through the decode queue, so frames already queued are handled
		// before the looper quits.
		decodeHandler.sendEmptyMessage(R.id.quit);
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (surfaceHolder != null) {
				openCamera();
			}
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private boolean cameraGranted() {
		return Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
	}

	private void openCamera() {
		// onResume, surfaceCreated and the permission result can each call this; the check keeps a
		// single camera open.
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open();
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
			// The callback is one-shot: a single frame is delivered, and only decode_failed asks
			// for the next, so one frame is decoded at a time.
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			// no camera, or it is held by another app
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		// decodeHandler is null until the first onResume; if the surface comes first, onResume
		// opens the camera.
		if (cameraGranted() && decodeHandler != null) {
			openCamera();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera cam) {
		Camera.Size size = cam.getParameters().getPreviewSize();
		decodeHandler.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
	}

	@Override
	public boolean handleMessage(Message message) {
		if (message.what == R.id.decode) {
			String text = decode((byte[]) message.obj, message.arg1, message.arg2);
			if (text != null) {
				resultHandler.obtainMessage(R.id.decode_succeeded, text).sendToTarget();
			} else {
				resultHandler.sendEmptyMessage(R.id.decode_failed);
			}
		} else if (message.what == R.id.decode_succeeded) {
			beep();
			Intent intent = new Intent();
			intent.putExtra(RESULT_KEY, (String) message.obj);
			setResult(RESULT_OK, intent);
			finish();
		} else if (message.what == R.id.decode_failed) {
			// After onPause, camera is null, so a late failure does not touch a released camera.
			if (camera != null) {
				camera.setOneShotPreviewCallback(this);
			}
		} else if (message.what == R.id.quit) {
			// This runs on the decode thread, so it quits that thread's looper.
			Looper.myLooper().quit();
		}
		return true;
	}

	/** The text of the QR code in an NV21 preview frame (its luminance plane), or null. */
	private String decode(byte[] frame, int width, int height) {
		// The whole frame is the crop area, unmirrored. An NV21 frame starts with width*height
		// luminance bytes, for example 307200 for 640x480.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
		try {
			return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (ReaderException e) {
			return null;
		} finally {
			reader.reset();
		}
	}

	private void beep() {
		// create returns null if the sound cannot be prepared, and then no beep plays.
		MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Each player frees itself when playback ends, even after the activity
					// finishes.
					mp.release();
				}
			});
			player.start();
		}
	}
}
