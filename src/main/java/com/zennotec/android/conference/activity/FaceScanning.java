/*
 * Shows the front camera preview in a SurfaceView with a scan line that slides down the preview
 * area. The surface callbacks own the camera's lifetime. surfaceCreated opens the camera, sets the
 * display orientation and installs a FacePreviewCallback that is given this activity;
 * surfaceDestroyed releases the camera. The camera, orientation, scanning and faces fields and
 * createImagePath are package-visible, so classes in this package can reach them.
 */
package com.zennotec.android.conference.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.FaceDetector;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zennotec.android.conference.util.ScreenUtils;

import java.util.Date;

public class FaceScanning extends Activity implements SurfaceHolder.Callback {
	private SurfaceView surfaceView;// 预览界面
	Camera camera; // 摄像头对象
	private byte[] previewBuffer = null; // 缓存
	/**
	 * Holds the camera's raw sensor orientation from CameraInfo, not the rotation applied to the
	 * preview.
	 */
	int orientation;// 照相头朝向
	boolean scanning = false; // 是否正在扫描
	private View scanFrame;// 扫码动画需要的布局view
	private ImageView scanLine;// 扫码动画那滑道的线
	FaceDetector.Face[] faces;// 检测到的人脸

	private final int maxFaces = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_face_scanning);

		initViews();// 初始化控件

	}

	private void initViews() {
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		
		// The push-buffer type is needed for camera preview surfaces on old Android versions;
		// later versions ignore this call.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 暂时缓存
		surfaceView.getHolder().addCallback(this);
		scanFrame = findViewById(R.id.surfaceViewLayout);
		scanLine = (ImageView) findViewById(R.id.iv_ui);

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// This runs whenever focus changes, gained or lost, and rebuilds the animation each time;
		// by then the view bounds have been laid out.
		startScanAnimation();
	}

	private void startScanAnimation() {

		int left = surfaceView.getLeft();
		int top = surfaceView.getTop();
		int bottom = surfaceView.getBottom();
		// TranslateAnimation takes offsets from the line's own position. With top 100 and bottom
		// 900, the line moves from 100 to 900 pixels below where it is laid out.
		Animation moveAnimation = new TranslateAnimation(left, left, top, bottom);
		moveAnimation.setDuration(30000);
		// A repeat count of -1 is Animation.INFINITE, so the 30-second sweep loops until the view
		// goes away.
		moveAnimation.setRepeatCount(-1);
		scanLine.setAnimation(moveAnimation);
		moveAnimation.startNow();

	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void setCameraDisplayOrientation(int cameraId, Camera camera) {
		CameraInfo info = new CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (rotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		orientation = info.orientation;

		int result;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// Front camera with a sensor of 270 and a display rotation of 90: (270 + 90) % 360 is
			// 0, and the mirror step gives (360 - 0) % 360, which is 0.
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360; // compensate the mirror
		} else { // back-facing
			// Back camera with a sensor of 90 and a rotation of 0: (90 - 0 + 360) % 360 is 90;
			// adding 360 keeps the value from going negative.
			result = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(result);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// 启动摄像头
			camera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
            camera.setPreviewDisplay(holder);
            // 设置显示方向
            setCameraDisplayOrientation(CameraInfo.CAMERA_FACING_FRONT, camera);
            // 添加预览数据回调缓存
            camera.addCallbackBuffer(previewBuffer);
            // 设置预览数据回调函数
            camera.setPreviewCallback(new FacePreviewCallback(this));
            // 设置完成，开始预览
            camera.startPreview();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@SuppressWarnings("deprecation")
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// 停止预览，释放资源，清楚回调缓存
		if (camera != null) {
			// The callback is cleared before stopping so that no frame reaches it after release.
			// Setting camera to null makes a later call skip the release.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	// 创建图片地址
	final String createImagePath() {
		// Builds paths of the form dir/millis.jpg; two calls within the same millisecond return
		// the same path.
		StringBuffer path = new StringBuffer(ScreenUtils.getImageDir(this).toString());
		path.append("/");
		long time = new Date().getTime();
		path.append(time).append(".").append("jpg");
		return path.toString();
	}

}
