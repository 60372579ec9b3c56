/*
 * Lets a WebView's HTML video go fullscreen. onShowCustomView wraps the player view in a container
 * on the window's decor view, forces landscape and sets the fullscreen flag. onHideCustomView
 * undoes these steps, notifies the stored callback and shows the web view again. customView marks
 * whether a player is showing, and activity.customViewShowing mirrors it.
 */
package com.zennotec.android.webVideoPlayer.client;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.zennotec.android.webVideoPlayer.activity.VideoPlayerWebActivity;
import com.zennotec.android.widget.browser.BasicXWebChromeClient;

public class VideoChromeClient extends BasicXWebChromeClient {
	protected static final FrameLayout.LayoutParams fullscreenParams = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);
	private VideoPlayerWebActivity activity;

	private VideoContainerLayout customViewContainer;
	private WebChromeClient.CustomViewCallback callback;
	private View customView;

	public VideoChromeClient(VideoPlayerWebActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onShowCustomView(View view,
			WebChromeClient.CustomViewCallback callback) {
		// Only one custom view is shown at a time; a second request is declined at once by telling
		// its own callback the view is hidden.
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		customViewContainer = new VideoContainerLayout(activity);
		customViewContainer.addView(view, fullscreenParams);
		decor.addView(customViewContainer, fullscreenParams);

		customView = view;
		activity.customViewShowing = true;
		setFullscreen(false);
		// Kept so onHideCustomView can report the end of fullscreen to the WebView.
		this.callback = callback;
	}

	// false sets the fullscreen window flag, true clears it
	private void setFullscreen(boolean enabled) {
		final int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		int flags = enabled ? 0 : bits;
		activity.getWindow().setFlags(flags, bits);
	}

	@Override
	public void onHideCustomView() {
		// Hide requests are ignored when nothing is showing.
		if (customView == null) {
			return;
		}
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setFullscreen(true);

		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		decor.removeView(customViewContainer);
		customViewContainer = null;
		customView = null;
		activity.customViewShowing = false;

		// The WebView is notified only after the container is removed and the state is reset.
		callback.onCustomViewHidden();
		activity.setWebViewVisibility(View.VISIBLE);
	}

}
