/*
 * Checks the party main screen's ties to its page. setUp opens the screen on the case-main page
 * with the toolbar extra. It then reports load progress 100 through the WebChromeClient and idles
 * the main looper, so work posted on load has run. One test clicks the second tab and expects a
 * javascript: url that calls mainToolbarFocus(2), with the selected markers swapped. The other
 * test has the page ask for the web app screen through the JSCallJava bridge and checks that this
 * screen loads the requested url.
 */
package com.zennotec.android.party.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.library.android.widget.basic.applicattion.HostApplication;
import com.library.android.widget.browser.XWebAppsHelper;
import com.library.android.widget.browser.XWebJsBridge;
import com.zennotec.android.HostLoop;
import com.zennotec.android.party.R;
import com.zennotec.android.party.webapp.activity.WebappActivity;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class PartyMainActivityTest {

	private PartyMainActivity main;
	private WebView page;

	@BeforeClass
	public static void backend() {
		// Up before the application starts and reads the platform.
		Backend.get();
	}

	@Before
	public void setUp() throws Exception {
		HostApplication.attach();
		HostLoop.platformUrlsLoaded();
		// Built from the platform's back url by swapping the path segment, e.g. .../login becomes
		// .../caseinfo/case-main.
		String url = XWebAppsHelper.getBACK_URL().replace("/login", "/caseinfo/case-main");
		main = Robolectric.buildActivity(PartyMainActivity.class,
				new Intent().putExtra("url", url).putExtra("toolbar", "1")).setup().get();
		page = HostLoop.webView(main);
		// The page has loaded.
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		// Idling lets whatever the 100% progress posted run before each test starts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aTabSwitchTellsThePage() {
		main.findViewById(R.id.tab2).performClick();
		// The tab switch reaches the page as a loaded javascript: url, so the shadow's last loaded
		// url shows the call and its tab number.
		assertEquals("javascript:JavaCallJS.mainToolbarFocus(2)", shadowOf(page).getLastLoadedUrl());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tab2_selected).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.tab1_selected).getVisibility());
	}

	@Test
	public void thePageOpensAWebApp() throws Exception {
		String app = XWebAppsHelper.getBACK_URL().replace("/login", "/wsyj/main");
		XWebJsBridge bridge = (XWebJsBridge) shadowOf(page).getJavascriptInterface("JSCallJava");
		bridge.openNativeActivity("partyWebappActivity", "{\"url\":\"" + app + "\"}", "");

		// Robolectric records started activities rather than launching them, so the test takes the
		// intent, waiting up to 2000 ms, and builds WebappActivity from it itself.
		Intent next = HostLoop.nextStarted(main, 2000);
		assertEquals(WebappActivity.class.getName(), next.getComponent().getClassName());
		WebappActivity webapp = Robolectric.buildActivity(WebappActivity.class, next).setup().get();
		assertEquals(app, shadowOf(HostLoop.webView(webapp)).getLastLoadedUrl());
	}
}
