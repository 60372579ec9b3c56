package com.zennotec.android.webVideoPlayer.client;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The full-screen holder of a page's video view (VideoChromeClient.onShowCustomView): black
 * behind the video, and it keeps touches from reaching the page underneath.
 */
public class VideoContainerLayout extends FrameLayout {

	public VideoContainerLayout(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
