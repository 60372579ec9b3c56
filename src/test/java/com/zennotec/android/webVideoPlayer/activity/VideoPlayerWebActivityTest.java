/*
 * Tests the video web screen's back handling while the page's video is full screen. The
 * WebChromeClient is given a custom view whose callback records when it is hidden. The first back
 * key must be consumed, must run that callback and must leave the screen open. The second back,
 * after the main looper is idled, must finish the screen.
 */
package com.zennotec.android.webVideoPlayer.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

/** Job 6, the video player's web screen: back leaves a page's full-screen video before it closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerWebActivityTest {

	@BeforeClass
	public static void backend() {
		Backend.get();
	}

	@Test
	public void backLeavesFullScreenVideoFirstAndThenClosesTheScreen() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerWebActivity.class)
				.putExtra("url", Backend.url("/dzfy/party/video"));
		VideoPlayerWebActivity video = Robolectric.buildActivity(VideoPlayerWebActivity.class, start).setup().get();
		WebChromeClient chrome = shadowOf(video.webView).getWebChromeClient();
		// A one-element array lets the callback lambda record that it ran.
		boolean[] hidden = {false};
		// the page's video goes full screen
		chrome.onShowCustomView(new View(video), () -> hidden[0] = true);

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// onKeyDown must return true, i.e. the back key was used to leave full screen.
		assertTrue(video.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertTrue(hidden[0]);
		assertFalse(video.isFinishing());

		video.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// Idling runs any finish the second back posted before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(video.isFinishing());
	}
}
