/*
 * Tests how a web screen's chrome client answers a page's file input. onShowFileChooser is called
 * with a hand-made FileChooserParams. The test checks whether a system chooser is started and then
 * delivers a chosen file or a cancellation. Every value the page's ValueCallback receives, null
 * included, is recorded in answers, so a test can count the answers and check each one.
 */
package com.library.android.widget.browser.chrome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.zennotec.android.dzfylibrary.web.activity.DZFYWebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A page's {@code <input type=file>} in a web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class XWebChromeClientTest {

	private DZFYWebActivity web;
	/**
	 * Collects every value passed to the callback, null included, in arrival order.
	 */
	private final List<Uri[]> answers = new ArrayList<Uri[]>();
	private final ValueCallback<Uri[]> callback = new ValueCallback<Uri[]>() {
		@Override
		public void onReceiveValue(Uri[] value) {
			answers.add(value);
		}
	};

	@Before
	public void setUp() {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), DZFYWebActivity.class)
				.putExtra("url", "http://127.0.0.1:18080/dzfy/party/apply");
		web = Robolectric.buildActivity(DZFYWebActivity.class, start).setup().get();
	}

	/**
	 * Builds params for a single-file open with one accept type. The other members return false or
	 * null.
	 */
	private static WebChromeClient.FileChooserParams accepting(final String acceptType) {
		return new WebChromeClient.FileChooserParams() {
			@Override
			public int getMode() {
				return MODE_OPEN;
			}

			@Override
			public String[] getAcceptTypes() {
				return new String[] { acceptType };
			}

			@Override
			public boolean isCaptureEnabled() {
				return false;
			}

			@Override
			public CharSequence getTitle() {
				return null;
			}

			@Override
			public String getFilenameHint() {
				return null;
			}

			@Override
			public Intent createIntent() {
				return null;
			}
		};
	}

	@Test
	public void theChosenFileAnswersThePagesFileInput() throws Exception {
		web.getxWebChromeClient().onShowFileChooser(web.getmXWebView(), callback, accepting("*/*"));

		ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
		File chosen = new File(web.getFilesDir(), "evidence.txt");
		FileOutputStream out = new FileOutputStream(chosen);
		out.write(new byte[2048]);
		out.close();

		// Delivers the chosen file's URI as the chooser result.
		shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, answers.size());
		assertArrayEquals(new Uri[] { Uri.fromFile(chosen) }, answers.get(0));
		// After answering, the client no longer holds the callback.
		assertNull(web.getxWebChromeClient().getUploadCallbackAboveL());
	}

	@Test
	public void aCancelledChoiceOrAnInputWithoutAcceptTypeAnswersNothingChosen() {
		web.getxWebChromeClient().onShowFileChooser(web.getmXWebView(), callback, accepting("*/*"));
		ShadowActivity.IntentForResult chooser = shadowOf(web).getNextStartedActivityForResult();
		// A cancelled chooser answers the first callback with null.
		shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);

		// An empty accept type starts no chooser and answers null straight away.
		web.getxWebChromeClient().onShowFileChooser(web.getmXWebView(), callback, accepting(""));
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(shadowOf(web).getNextStartedActivityForResult());
		// One null per request: the cancelled choice and the input without an accept type.
		assertEquals(2, answers.size());
		assertNull(answers.get(0));
		assertNull(answers.get(1));
	}
}
