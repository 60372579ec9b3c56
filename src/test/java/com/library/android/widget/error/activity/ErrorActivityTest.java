/*
 * Tests the error screen a web screen opens. A load error reported to the WebView client opens
 * ErrorActivity for a result with request code 100, and that screen shows the asset error page.
 * The page's retry goes through ErrorWebJsBridge.refreshFailingUrl, which closes the error screen
 * with RESULT_OK. That result, fed back to the web screen, reloads the failed page once. A page
 * that starts loading and does not finish within the time limit opens the same error screen, and
 * one that finishes in time does not.
 */
package com.library.android.widget.error.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.library.android.widget.browser.XWebView;
import com.library.android.widget.error.ErrorWebJsBridge;
import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ErrorActivityTest {

	/** The caller gets the result that stands when the screen finishes, not one set later. */
	public static class RecordingErrorActivity extends ErrorActivity {
		/**
		 * Integer.MIN_VALUE marks that no result has been recorded yet. Result codes in use are
		 * far from it.
		 */
		int resultWhenFinished = Integer.MIN_VALUE;

		@Override
		public void finish() {
			// Only the first finish records, so a later call cannot overwrite the result the
			// caller saw.
			if (resultWhenFinished == Integer.MIN_VALUE) {
				resultWhenFinished = shadowOf(this).getResultCode();
			}
			super.finish();
		}
	}

	@Test
	public void aFailedLoadOpensTheErrorPageWhoseRetryReloadsThePage() {
		String pageUrl = "http://127.0.0.1:18080/dzfy/party/case-list";
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class).putExtra("url", pageUrl);
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		XWebView webView = web.getmXWebView();
		assertEquals(pageUrl, shadowOf(webView).getLastLoadedUrl());

		// Reports a host-lookup failure for the page, as the WebView would.
		web.getxWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host not found", pageUrl);

		ShadowActivity.IntentForResult opened = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(ErrorActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(100, opened.requestCode);

		RecordingErrorActivity error = Robolectric.buildActivity(RecordingErrorActivity.class, opened.intent).setup().get();
		assertEquals("file:///android_asset/webapps/views/error/error.html",
				shadowOf(error.getmXWebView()).getLastLoadedUrl());

		// The page's retry button calls the bridge registered under JSCallJava.
		ErrorWebJsBridge bridge = (ErrorWebJsBridge) shadowOf(error.getmXWebView()).getJavascriptInterface("JSCallJava");
		bridge.refreshFailingUrl();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(error.isFinishing());
		assertEquals(Activity.RESULT_OK, error.resultWhenFinished);

		// Feeds back the result that stood at finish time, which is what the caller receives.
		shadowOf(web).receiveResult(opened.intent, error.resultWhenFinished, shadowOf(error).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(web.isFinishing());
		// Exactly one reload, and the WebView stays on the failed page's URL.
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		assertEquals(pageUrl, webView.getUrl());
	}

	@Test
	public void aPageStillLoadingAfterTheTimeLimitOpensTheErrorPage() {
		String pageUrl = "http://127.0.0.1:18080/dzfy/party/slow";
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class).putExtra("url", pageUrl);
		DZFYWebActivity web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
		XWebView webView = web.getmXWebView();

		// A page that finishes in time opens nothing.
		web.getxWebViewClient().onPageStarted(webView, pageUrl, null);
		web.getxWebViewClient().onPageFinished(webView, pageUrl);
		// Runs 20 seconds of looper time, so any delayed timeout check posted by onPageStarted
		// comes due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertNull(shadowOf(web).getNextStartedActivityForResult());

		// Started and never finished, so the timeout check fires.
		web.getxWebViewClient().onPageStarted(webView, pageUrl, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

		ShadowActivity.IntentForResult opened = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(ErrorActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals(100, opened.requestCode);
	}
}
