package com.zennotec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.library.android.widget.browser.XWebAppsHelper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The host's loop for the shell's tests and the start example: runs the main looper, and the
 * wall clock for the app's own threads (HTTP callbacks, timers), until something has happened.
 */
public class HostLoop {

	/** Runs the looper until what gives a value, for up to millis of wall-clock time. */
	public static <T> T waitFor(long millis, Callable<T> what) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			T value = what.call();
			if (value != null || System.currentTimeMillis() > end) {
				return value;
			}
			Thread.sleep(50);
		}
	}

	/** The web apps' addresses, once the application has read them from the platform. */
	public static void platformUrlsLoaded() throws Exception {
		waitFor(20000, () -> XWebAppsHelper.getBACKUP_URL());
	}

	/** The next activity started (from any context), skipping none. */
	public static Intent nextStarted(Activity from, long millis) throws Exception {
		return waitFor(millis, () -> shadowOf(from).getNextStartedActivity());
	}

	/** The first web view in the screen. */
	public static WebView webView(Activity screen) {
		return find(screen.getWindow().getDecorView());
	}

	private static WebView find(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
